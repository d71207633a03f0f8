/*
 * Reports horizontal swipes across this layout to a LeftRightScrollListener, calling onSwipeRight
 * or onSwipeLeft. A swipe is a move of more than 100 dp sideways with less than 100 dp of vertical
 * movement. Touches are observed in dispatchTouchEvent and still dispatched as usual, so children
 * receive the whole gesture.
 */
package com.solrano.lexunspecalwindow.customerview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.solrano.parts.AnimResources;

@SuppressLint("NewApi") public class AnimLinearlayoutWebView extends LinearLayout {

	float downX, downY, upX, upY;
	private Animation slideAnimation;
	private float minSwipeDistance = 0;
	private float  maxVerticalOffset = 0;
	Activity activity;
	private LeftRightScrollListener leftRightListener;
	private final int fixedWidth=100, fixedHeight=100;

	/**
	 * The only other constructor is the two-argument one, so this view is built with an
	 * AttributeSet, as when inflated from XML.
	 */
	public AnimLinearlayoutWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		init(context);
	}

	public AnimLinearlayoutWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void init(Context context) {
		try {
			if (context instanceof Activity) {
				activity = (Activity) context;
			}
			final float density = context.getResources().getDisplayMetrics().density;
			// Gives 100 dp in pixels, rounded and never under 100; density 3.0 gives 300.5 px for
			// both thresholds.
			minSwipeDistance = fixedWidth  * density + 0.5f;
			if (minSwipeDistance < fixedWidth ) {
				minSwipeDistance = fixedWidth ;
			}
			maxVerticalOffset = fixedHeight  * density + 0.5f;
			if (maxVerticalOffset < fixedHeight ) {
				maxVerticalOffset = fixedHeight ;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			slideAnimation = AnimationUtils.loadAnimation(context, AnimResources.layout_out_from_left);
			slideAnimation.setAnimationListener(new SlideAnimationListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean rs = false;
		if (ev != null) {
			try {
				if (ev.getAction() == MotionEvent.ACTION_DOWN) {
					downX = ev.getX();
					upX = 0;
					downY = ev.getY();
					upY = 0;
				} else if (ev.getAction() == MotionEvent.ACTION_UP) {
					upX = ev.getX();
					upY = ev.getY();
					// Right and left are exclusive, since a move beyond the threshold one way
					// rules out the other. The vertical limit is checked only after the direction
					// is known, and nothing fires without a listener.
					if (upX > 0 && downX > 0 && (upX - downX) > minSwipeDistance) { // 向右滑动
						if (upY > 0 && downY > 0 && Math.abs(upY - downY) < maxVerticalOffset) {
							if (leftRightListener != null) {
								leftRightListener.onSwipeRight();
							}
						}
					} else if (upX > 0 && downX > 0 && (downX - upX) > minSwipeDistance) {// 向左滑动
						if (upY > 0 && downY > 0 && Math.abs(upY - downY) < maxVerticalOffset) {
							if (leftRightListener != null) {
								leftRightListener.onSwipeLeft();
							}
						}
					}
				}
				// Dispatch goes on for each non-null event whether or not a swipe fired.
				rs = super.dispatchTouchEvent(ev);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return rs;
	}

	public void setLeftRightScrollListener(LeftRightScrollListener listener) {
		this.leftRightListener = listener;
	}
}
