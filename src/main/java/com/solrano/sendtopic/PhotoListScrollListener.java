/*
 * Pauses the photo list adapter's image loader while the list is moving, and asks the activity to
 * refresh the visible rows once it stops. onScroll is empty, so only scroll-state changes have any
 * effect.
 */
package com.solrano.sendtopic;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class PhotoListScrollListener implements OnScrollListener {
	final PhotoListAct activity;

	PhotoListScrollListener(PhotoListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int first, int count, int total) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fling and finger drag both pause the loader. Only the idle state goes on to
		// refreshVisibleItems.
		if (scrollState == OnScrollListener.SCROLL_STATE_FLING) // 屏幕处于飞速滚动状态
		{
			Log.e(activity.className + "-->onScrollListener",
					"SCROLL_STATE_FLING--->imageLoad.Lock()");

			// 锁定界面
			activity.adapter.imageLoader.pause();

		} else if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) // 滚动停止

		{
			Log.e(activity.className + "-->onScrollListener",
					"SCROLL_STATE_IDLE:   //滚动停止--->loadImage()");
			activity.refreshVisibleItems();
		} else if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			Log.e(activity.className + "-->onScrollListener",
					"SCROLL_STATE_TOUCH_SCROLL正在滚动--->imageLoad.Lock()");
			activity.adapter.imageLoader.pause();
		}
	}

}
