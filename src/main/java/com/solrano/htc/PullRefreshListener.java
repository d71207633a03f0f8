/*
 * Reloads the award list from the first page when the user pulls it down.
 */
package com.solrano.htc;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** Pulling the award list down reloads it from the first page. */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final AwardGetListAct activity;

	PullRefreshListener(AwardGetListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The pull view is passed so the task can end its refresh; false reloads page 1 and
		// replaces the list.
		activity.loadAwards((PullToRefreshListView) refreshView, false);
	}
}
