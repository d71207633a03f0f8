/*
 * Applies a loaded page of comments to CommentFragment: it sets or appends the adapter data, flags
 * the last page, and clears loading so the next page can be requested. On a failure or a null
 * result it shows a toast.
 */
package com.solrano.romload.information.lxtc.view;

import android.util.Log;
import android.view.View;

import com.solrano.romload.information.framework.bean.TopicEntityList;
import com.solrano.romload.information.framework.error.BaseException;
import com.solrano.romload.information.framework.task.SimpleTaskListener;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

class CommentListCallback extends SimpleTaskListener<TopicEntityList> {
	final CommentFragment fragment;
	
	CommentListCallback(CommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(BaseException e) {
		MessageUtils.showToast(fragment.context, "数据加载失败");
		// 更改加载状态
		if (!fragment.refreshing) {
			fragment.loading = false;
		}
		CommonUtils.hideView(fragment.listView, fragment.footerView);
	}

	@Override
	public void onSuccess(TopicEntityList result) {
		if (result == null) {
			MessageUtils.showToast(fragment.context, "数据加载失败");
		} else {
			// 网络访问出错
			if (result.entitylist != null && result.errortype > 0) {
				// On page 1 the list is hidden; later pages keep their rows and only toast.
				if (fragment.page == 1) {
					fragment.listView.setVisibility(View.GONE);
				} else {
					MessageUtils.showToast(fragment.context, result.msg);
				}
			} else if (result.entitylist != null) {
				// A null entitylist means a fresh start after resetToFirstPage, so the result
				// replaces the data and becomes topicList.
				if (fragment.topicList.entitylist == null) {
					fragment.adapter.setData(result);
					fragment.adapter.notifyDataSetChanged();
					fragment.topicList  = result;
				} else {
					fragment.adapter.appendData(result);
					fragment.adapter.notifyDataSetChanged();
				}

				// With pageSize 10, a total of 25 gives ceil(2.5) = 3 pages, and loading page 3
				// calls startRefresh.
				double pageTotal = Math
						.ceil((double) result.total / fragment.pageSize);
				if (fragment.page >= pageTotal) {
					Log.v("CommentFragment", "total:" + result.total);
					//不允许再刷新
					fragment.startRefresh();
				}
				fragment.listView.setVisibility(View.VISIBLE);
			}
			// 更改加载状态
			if (!fragment.refreshing) {
				fragment.loading = false;
			}
			CommonUtils.hideView(fragment.listView, fragment.footerView);
		}
	}
}
