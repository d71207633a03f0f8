/*
 * Ties an award-list load to its screen. It tells AwardListTask which topic, page and page size to
 * ask for. On the result it updates the screen's adapter, current page and page count. The page it
 * reports is worked out from the screen's current page, so a reload and an append differ only in
 * the append flag.
 */
package com.solrano.htc;

import android.view.View;

import com.solrano.htc.task.AwardListTask;
import com.solrano.lexunlottery.view.ToastHelper;
import com.solrano.sjgslib.pagebean.TopicPrizeLogPageBean;

/**
 * One page of award winners: a reload asks for page 1 and replaces the list, an append asks for
 * the page after the last one shown.
 */
class AwardLoadCallback implements AwardListTask.Callback {
	final AwardGetListAct activity;
	private final boolean append;

	AwardLoadCallback(AwardGetListAct activity, boolean append) {
		this.activity = activity;
		this.append = append;
	}

	@Override
	public int topicId() {
		return activity.topicId;
	}

	@Override
	public int page() {
		return append ? activity.page + 1 : 1;
	}

	@Override
	public int pageSize() {
		return activity.pageSize;
	}

	@Override
	public void onLoaded(TopicPrizeLogPageBean result) {
		activity.loadingView.setVisibility(View.GONE);
		// Every failure leaves the list, page and page count as they were: no reply, a nonzero
		// errortype, or no list. With no reply there is no msg, so a fixed text is shown.
		if (result == null || result.errortype != 0 || result.listprize == null) {
			ToastHelper.showToast(activity, result == null ? "获取数据失败" : result.msg);
			return;
		}
		if (!append) {
			activity.adapter.awards.clear();
		}
		activity.adapter.awards.addAll(result.listprize);
		activity.adapter.notifyDataSetChanged();
		// page() is still based on the old page here, so an append made while on page 2 stores 3.
		activity.page = page();
		// Ceiling division: a total of 21 with page size 10 gives (21 + 9) / 10 = 3 pages; a total
		// of 0 gives 0 pages.
		activity.totalPages = (result.total + activity.pageSize - 1) / activity.pageSize;
	}
}
