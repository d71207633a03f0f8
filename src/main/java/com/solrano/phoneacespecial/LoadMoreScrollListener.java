/*
 * Scroll listener that asks its SpecialCommentListAct for the next page of comments when the list
 * comes to rest with its last item in view; onScroll does nothing.
 */
package com.solrano.phoneacespecial;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * @Description 上划加载
 */
class LoadMoreScrollListener implements OnScrollListener {
	
	final SpecialCommentListAct activity;

	LoadMoreScrollListener(SpecialCommentListAct activity){
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// Compares the last visible position with getCount() - 1: with 20 items, loading fires
			// only when position 19 is on screen as scrolling settles.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				//检查进入底部 进行下一页加载
				activity.loadComments(true);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
