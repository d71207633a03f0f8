/*
 * Asks SpecialListAct for the next page when scrolling comes to rest with the list's last position
 * visible.
 */
package com.solrano.phoneacespecial;

import android.widget.AbsListView;

class SpecialListScrollListener implements AbsListView.OnScrollListener {
	
	final SpecialListAct activity;
	
	SpecialListScrollListener(SpecialListAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// 未加载更多完成的情况下不重复加载
			if (view.getLastVisiblePosition() == view.getCount() - 1 && !activity.loading) {
				activity.loadItems(true);
			}
			break;
		}
	}

}
