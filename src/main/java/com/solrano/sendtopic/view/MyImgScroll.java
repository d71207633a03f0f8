/*
 * onTouchEvent saves each event's position and flags the bound AnimLinearlayout false on finger
 * down and true on up or cancel, with the base class's own handling in between. onPageClick is
 * reached through the listener this view sets on itself, and it reads the saved position to find
 * which grid was hit.
 */
package com.solrano.sendtopic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.solrano.lexunspecalwindow.customerview.AnimLinearlayout;
import com.solrano.phoneacespecial.ui.widget.PageClickListener;

/**
 * The face panel's pages: phoneacespecial's MyImgScroll (pages, their dots, the page listener),
 * which takes every touch to tell a tap from a swipe; a tap here goes on to the face under the
 * finger on the page shown. While it is touched, the sliding layout it is bound to does not take a
 * sideways swipe for its own.
 */
public class MyImgScroll extends com.solrano.phoneacespecial.ui.widget.MyImgScroll implements
		PageClickListener {
	private AnimLinearlayout animLayout;
	/**
	 * The last touch point in view coordinates, overwritten on every event; onPageClick reads it
	 * as the tap position.
	 */
	private float touchX, touchY;

	public MyImgScroll(Context context) {
		super(context);
		setOnPageClickListener(this);
	}

	public MyImgScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPageClickListener(this);
	}

	public void setAnimLayout(AnimLinearlayout animLayout) {
		this.animLayout = animLayout;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		int action = event.getAction();
		if (animLayout != null && action == MotionEvent.ACTION_DOWN) {
			animLayout.setIsScroolFinish(false);
		}
		boolean result = super.onTouchEvent(event);
		if (animLayout != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			animLayout.setIsScroolFinish(true);
		}
		return result;
	}

	/** Clicks the cell of the shown page's grid that lies under the tap. */
	@Override
	public void onPageClick(int page) {
		// Adds the scroll offset to get a content x: touchX 100 with scrollX 720 gives 820, which
		// falls inside a second page spanning 720 to 1440.
		float x = touchX + getScrollX();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof AbsListView && x >= child.getLeft() && x < child.getRight()) {
				AbsListView grid = (AbsListView) child;
				int position = grid.pointToPosition((int) (x - child.getLeft()), (int) (touchY - child.getTop()));
				if (position != AdapterView.INVALID_POSITION) {
					// getChildAt wants an index among the attached rows, so the adapter position
					// is shifted by the first visible one.
					grid.getChildAt(position - grid.getFirstVisiblePosition()).performClick();
				}
				return;
			}
		}
	}
}
