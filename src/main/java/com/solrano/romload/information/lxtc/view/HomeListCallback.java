/*
 * Updates RomToolsAct after a page of tools loads: it fills or extends the adapter, marks the last
 * page with markPendingRefresh, and shows errors. Both paths dismiss the loading dialog unless
 * firstPage is set, and both hide the footer. requesting is cleared on failure, and on success
 * only while pendingRefresh is false.
 */
package com.solrano.romload.information.lxtc.view;

import android.view.View;

import com.solrano.romload.information.framework.bean.HometList;
import com.solrano.romload.information.framework.error.BaseException;
import com.solrano.romload.information.framework.task.SimpleTaskListener;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

/**
 * 加载ROM教程  更多
 */
class HomeListCallback extends SimpleTaskListener<HometList> {
	final RomToolsAct romToolsAct;

	HomeListCallback(RomToolsAct activity) {
		this.romToolsAct = activity;
	}

	@Override
	public void onFailure(BaseException e) {
		if (!romToolsAct.firstPage) {
			romToolsAct.dismissLoading();
		}
		romToolsAct.requesting = false;
		CommonUtils.hideView(romToolsAct.listView, romToolsAct.footerView);
	}

	@Override
	public void onSuccess(HometList result) {
		// A null result shows error text here and skips both data branches below, but the flags at
		// the end are still updated.
		if (result == null
				|| (result.hometlist == null && result.errortype == 0)) {
			romToolsAct.showErrorText("没有对应的ROM教程", true);
		}
		// 网络访问出错
		if (result != null && result.errortype > 0) {
			// On page 1 an error replaces the list with the message; later pages keep their rows
			// and only toast.
			if (romToolsAct.page == 1) {
				romToolsAct.listView.setVisibility(View.GONE);
				romToolsAct.showErrorText(result.msg, true);
			} else {
				MessageUtils.showToast(romToolsAct.context, result.msg);
			}
		} else if (result != null) {
			// A null hometlist means nothing is shown yet, so the result replaces the data;
			// otherwise its tools are appended.
			if (romToolsAct.hometList.hometlist == null) {
				romToolsAct.adapter.setTools(result);
				romToolsAct.adapter.notifyDataSetChanged();
				romToolsAct.hometList = result;

			} else {
				romToolsAct.adapter.appendTools(result);
				romToolsAct.adapter.notifyDataSetChanged();
			}

			// For example, 25 tools at 10 per page gives ceil(2.5) = 3 pages.
			double pageTotal = Math
					.ceil((double) result.total / romToolsAct.pageSize);
			if (romToolsAct.page >= pageTotal) {
				romToolsAct.markPendingRefresh();
			}
			romToolsAct.listView.setVisibility(View.VISIBLE);
		}
		// 更改加载状态
		if (!romToolsAct.pendingRefresh) {
			romToolsAct.requesting = false;
		}

		if (!romToolsAct.firstPage) {
			romToolsAct.dismissLoading();
		}
		CommonUtils.hideView(romToolsAct.listView, romToolsAct.footerView);
	}
}
