/*
 * Scroll listener for PhotoSelectActivity that pauses the adapter's image loader during fling and
 * touch scrolling, and calls refreshVisibleItems when scrolling goes idle. It logs at debug level,
 * and onScroll does nothing.
 */
package com.solrano.sendtopic;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class PhotoSelectScrollListener implements OnScrollListener {
	final PhotoSelectActivity activity ; 

	PhotoSelectScrollListener(PhotoSelectActivity actt) {
		activity = actt ; 
	}
	@Override
	public void onScroll(AbsListView view, int first, int count, int total) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The two pausing states are checked separately. Any other state value falls through every
		// branch and does nothing.
		if(scrollState == OnScrollListener.SCROLL_STATE_FLING)
		{
			Log.d(activity.className+"-->onScrollListener",
					"SCROLL_STATE_FLING--->imageLoad.Lock()");
			activity.adapter.imageLoader.pause();
			
		}else
		
		if(scrollState == OnScrollListener.SCROLL_STATE_IDLE)
		{
			Log.d(activity.className+"-->onScrollListener",
					"滚动停止--->loadImage()");
			activity.refreshVisibleItems();
		}else
		if(scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL ){
			Log.d(activity.className+"-->onScrollListener",
					"正在滚动--->imageLoad.Lock()");
			activity.adapter.imageLoader.pause();
		}
	}

}
