/*
 * Watches the award list's scroll state and asks the screen to append the next page once scrolling
 * has stopped.
 */
package com.solrano.htc;

import android.widget.AbsListView;

/** Loads the next page of winners when the list stops at its end and more pages are left. */
class AwardScrollListener implements AbsListView.OnScrollListener {
	final AwardGetListAct activity;

	AwardScrollListener(AwardGetListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// All three must hold: the list is at rest, its last row is on screen, and more pages
		// remain. With page 3 of 3, no load starts.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
				&& activity.page < activity.totalPages) {
			// No pull-to-refresh view is passed, since no pull started this load; true makes the
			// callback append.
			activity.loadAwards(null, true);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
