/*
 * Detects a rightward swipe across this layout and answers it by playing a slide animation on the
 * layout itself, while still passing each non-null touch event on to normal dispatch. init
 * computes two pixel thresholds and loads the animation once. dispatchTouchEvent records the down
 * point and compares it with the up point against those thresholds. It fires only while the
 * scrollFinished flag, set through setIsScroolFinish, is true.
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

@SuppressLint("NewApi")
public class AnimLinearlayout extends LinearLayout {

	/**
	 * Coordinates are view-local pixels. The up values are zeroed on each ACTION_DOWN so an up
	 * point from an earlier gesture is never compared.
	 */
	float downX, downY, upX, upY;
	/**
	 * Both thresholds start at 0 and are set in init to 100 dp in pixels, never below 100 pixels.
	 */
	private float minSwipeDistance = 0;
	private float maxVerticalOffset = 0;
	Activity activity;
	private final int fixedWidth = 100, fixedHeight = 100;
	private boolean scrollFinished = true;

	public AnimLinearlayout(Context context) {
		this(context, null);
	}

	public AnimLinearlayout(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	public AnimLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private Animation slideAnimation;

	/**
	 * Converts 100 dp to pixels with the usual +0.5 rounding. At density 2.0 the swipe distance
	 * becomes 200.5 px; at density 0.75 it would be 75.5, which the floor check raises to 100. The
	 * animation loads in its own try, so a failure in sizing does not stop it from loading.
	 */
	private void init(Context context) {
		try {
			if (context instanceof Activity) {
				activity = (Activity) context;
			}
			final float density = context.getResources().getDisplayMetrics().density;
			minSwipeDistance = fixedWidth * density + 0.5f;
			if (minSwipeDistance < fixedWidth) {
				minSwipeDistance = fixedWidth;
			}
			maxVerticalOffset = fixedHeight * density + 0.5f;
			if (maxVerticalOffset < fixedHeight) {
				maxVerticalOffset = fixedHeight;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			slideAnimation = AnimationUtils.loadAnimation(context,
					AnimResources.layout_out_from_left);
			slideAnimation
					.setAnimationListener(new SlideAnimationListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the value 1 starts the animation; any other value does nothing, as does a null
	 * animation.
	 */
	private void playSlideAnimation(int para) {
		try {
			if (para == 1 && this.slideAnimation != null) {
				startAnimation(slideAnimation);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 增加一个上次滚动是否完成的判断值 默认是完成
	 */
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
					// A swipe counts when the finger moved right by more than minSwipeDistance and
					// moved less than maxVerticalOffset vertically. Points at exactly 0 on either
					// axis are rejected.
					if (scrollFinished && upX > 0 && downX > 0 && upX - downX > minSwipeDistance
							&& upY > 0 && downY > 0 
							&& Math.abs(upY - downY) < maxVerticalOffset) { // 向右滑动
						playSlideAnimation(1);
					} 
				}
				// Runs for the swipe-ending ACTION_UP too, so children still get it; rs stays
				// false if an exception is thrown first.
				rs = super.dispatchTouchEvent(ev);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return rs;
	}

	/**
	 * 设置上次滚动是否完成
	 */
	public void setIsScroolFinish(boolean isScrollFinished) {
		this.scrollFinished = isScrollFinished;
	}
}
