/*
 * Loads more award records when the list comes to rest with its last item visible. onScroll does
 * nothing and the touch and fling states are ignored, so loading waits until scrolling settles.
 */
package com.solrano.lexunlottery;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class AwardScrollListener implements OnScrollListener {
	final AwardRecordActivity activity;

	AwardScrollListener(AwardRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	/**
	 * scrollState 有三种状态，分别是SCROLL_STATE_IDLE、SCROLL_STATE_TOUCH_SCROLL
	 * 与SCROLL_STATE_FLING。停止滚动且已滚到最后一项时读取数据。
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// getCount includes the footer view, so the footer must be the last visible item for
			// this to match.
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				Log.v(activity.logTag, "滚到了最底部,可以读取数据了");
				if (!activity.loading) {
					activity.loadData(false);
				}
			}
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			break;
		}
	}
}
