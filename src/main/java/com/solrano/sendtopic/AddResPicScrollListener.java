/*
 * Scroll listener that pauses icon loading while the list is being touched or is flinging, and
 * resumes loading for the file list view once scrolling stops.
 */
package com.solrano.sendtopic;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.solrano.sendtopic.bitmap.AsyncIconLoader;

class AddResPicScrollListener implements OnScrollListener {
	final AddResActivity activity;

	AddResPicScrollListener(AddResActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Touch scrolling and fling make the same lock call; only the idle state unlocks, so while
		// the list keeps moving icon loading stays paused.
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			AsyncIconLoader.unlock(activity.fileListView);
			int lastItemCount = view.getLastVisiblePosition();
			int totalItemCount = view.getCount();
			break;
		case OnScrollListener.SCROLL_STATE_FLING:// 用户在列表上滑动一下,手指离开列表后,列表仍然滑动
			AsyncIconLoader.lock();// 列表在滑行，停止加载，可以提高滑动效率
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 用户在列表上滑动
			AsyncIconLoader.lock();// 列表在滑行，停止加载，可以提高滑动效率
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

}
