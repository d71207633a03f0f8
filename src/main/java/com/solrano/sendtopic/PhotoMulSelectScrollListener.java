/*
 * Scroll listener for the multi-select photo grid. It pauses the grid adapter's image loader while
 * the grid is flung or dragged, and calls the activity's refreshVisibleItems once scrolling stops.
 * onScroll is deliberately empty, so only scroll-state changes matter.
 */
package com.solrano.sendtopic;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class PhotoMulSelectScrollListener implements OnScrollListener {
	final PhotoMulSelectAct activity;

	PhotoMulSelectScrollListener(PhotoMulSelectAct activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int first, int count, int total) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fling and touch scroll both pause loading. Only SCROLL_STATE_IDLE leads to
		// refreshVisibleItems, so loading depends on the grid coming to rest.
		if (scrollState == OnScrollListener.SCROLL_STATE_FLING)// 屏幕处于飞速滚动状态
		{
			Log.e(activity.className + "-->onScrollListener",
					"SCROLL_STATE_FLING--->imageLoad.Lock()");

			// 锁定界面
			activity.gridAdapter.imageLoader.pause();

		} else if (scrollState == OnScrollListener.SCROLL_STATE_IDLE)

		{
			Log.e(activity.className + "-->onScrollListener",
					"SCROLL_STATE_IDLE:   //滚动停止--->loadImage()");
			activity.refreshVisibleItems();
		} else if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			Log.e(activity.className + "-->onScrollListener",
					"SCROLL_STATE_TOUCH_SCROLL正在滚动--->imageLoad.Lock()");
			activity.gridAdapter.imageLoader.pause();
		}
	}
}
