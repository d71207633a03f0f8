// Small working replacement for WeChat's MMPullDownView (not a published library): a frame
// around a list that, when the list is at its top and the finger drags down far enough, asks its
// OnRefreshAdapterDataListener for earlier rows. Only the members the app calls.
package com.tencent.mm.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MMPullDownView extends FrameLayout {
	private OnRefreshAdapterDataListener refreshListener;
	private OnListViewTopListener topListener;
	private OnListViewBottomListener bottomListener;
	private boolean topViewInitialize = false;
	private boolean closeTopAllowRefresh = true;
	private boolean hasBottomViewWithoutScroll = false;
	private final int touchSlop;
	private float downY;
	private boolean pulled;

	public MMPullDownView(Context context) {
		this(context, null);
	}

	public MMPullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnRefreshAdapterDataListener(OnRefreshAdapterDataListener listener) {
		this.refreshListener = listener;
	}

	public void setOnListViewTopListener(OnListViewTopListener listener) {
		this.topListener = listener;
	}

	public void setOnListViewBottomListener(OnListViewBottomListener listener) {
		this.bottomListener = listener;
	}

	/** Whether the pull-down area starts in place (the app sets true). */
	public void setTopViewInitialize(boolean initialize) {
		this.topViewInitialize = initialize;
	}

	/** Whether a pull still refreshes once the top area was closed (the app sets false). */
	public void setIsCloseTopAllowRefersh(boolean allow) {
		this.closeTopAllowRefresh = allow;
	}

	/** Whether a bottom area shows when the list cannot scroll (the app sets false). */
	public void setHasbottomViewWithoutscroll(boolean has) {
		this.hasBottomViewWithoutScroll = has;
	}

	/** The list came to rest at its top: earlier rows are asked for, as a pull would. */
	public void startTopScroll() {
		if (refreshListener != null && (topListener == null || topListener.getIsListViewToTop())) {
			refreshListener.refreshData();
		}
	}

	/** Height of the pull-down area above the list; this replacement draws none. */
	public int getTopViewHeight() {
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!pulled && ev.getY() - downY > touchSlop && topListener != null
					&& topListener.getIsListViewToTop()) {
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulled = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!pulled && ev.getY() - downY > touchSlop && (topListener == null || topListener.getIsListViewToTop())) {
				pulled = true;
				if (refreshListener != null) {
					refreshListener.refreshData();
				}
			}
			return true;
		default:
			return true;
		}
	}
}
