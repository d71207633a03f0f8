/*
 * Called by AnimLinearlayoutNew when a drag-to-dismiss scroll finishes, if set.
 */
package com.solrano.lexunspecalwindow.customerview;

public interface OnSlidingFinishListener {
	/**
	 * 滑动结束的回调
	 */
	void onSlidingFinish();
}
