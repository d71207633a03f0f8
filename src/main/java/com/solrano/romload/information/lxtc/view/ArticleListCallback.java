/*
 * Updates ArticleListAct after a page of articles loads. On success it fills or extends the
 * adapter, detects the last page and shows errors; on failure it only resets state. Both paths end
 * the same way: isLoading is cleared unless the list has ended, the loading dialog is dismissed
 * unless a pull refresh is running, and the footer spinner is hidden.
 */
package com.solrano.romload.information.lxtc.view;

import android.util.Log;
import android.view.View;

import com.solrano.romload.information.framework.bean.ArticleList;
import com.solrano.romload.information.framework.error.BaseException;
import com.solrano.romload.information.framework.task.SimpleTaskListener;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

class ArticleListCallback extends SimpleTaskListener<ArticleList> {
	final ArticleListAct activity;

	ArticleListCallback(ArticleListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(BaseException e) {
		if (!activity.isEnd) {
			activity.isLoading = false;
		}
		if (activity.isRefresh == false) {
			activity.dismissLoading();
		}
		CommonUtils.hideView(activity.listView, activity.footerView);
	}

	@Override
	public void onSuccess(ArticleList result) {
		if (result != null&&(result.articlist == null && result.errortype == 0)) {
			activity.showErrorText("没有对应的ROM教程", true);
		}
		// 网络访问出错
		if (result != null && result.errortype > 0) {
			// On the first page an error replaces the list with error text; later pages keep their
			// rows and only toast.
			if (activity.page == 1) {
				activity.listView.setVisibility(View.GONE);
				activity.showErrorText(result.msg, true);
			} else {
				MessageUtils.showToast(activity.context, result.msg);
			}
		} else if (result != null) {
			// A null articlist means nothing has been shown since the last reset, so the result
			// becomes the new data set; otherwise its items are appended.
			if (activity.articles.articlist == null ) {
				activity.adapter.setData(result);
				activity.adapter.notifyDataSetChanged();
				activity.articles = result;

			} else {
				activity.adapter.appendData(result);
				activity.adapter.notifyDataSetChanged();
			}
			// The cast makes the division fractional: 25 items at 10 per page gives ceil(2.5) = 3
			// pages, so page 3 marks the end.
			double pageTotal = Math.ceil((double) result.total
					/ activity.pageSize);
			if (activity.page >= pageTotal) {
				Log.v("ArticleListAct", "total:" + result.total);
				activity.markEnd();
			}
			activity.listView.setVisibility(View.VISIBLE);
		} else if (result == null) {
			activity.showErrorText("数据加载异常!", true);
		}
		// 更改加载状态
		if (!activity.isEnd) {
			activity.isLoading = false;
		}
		if (activity.isRefresh == false) {
			activity.dismissLoading();
		}
		CommonUtils.hideView(activity.listView, activity.footerView);
	}
}
