/*
 * Ties the end of a view's animation to closing its screen. The listener holds the animated view
 * and finishes the activity behind its context; start and repeat do nothing.
 */
package com.solrano.lexunspecalwindow.customerview;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

/**
 * 滑出动画结束时关闭 AnimLinearlayout、AnimLinearlayoutNew、AnimLinearlayoutWebView 所在的界面
 */
class SlideAnimationListener implements Animation.AnimationListener {
	final View owner;

	SlideAnimationListener(View owner) {
		this.owner = owner;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		try {
			// If the view's context is not an Activity itself, for example a ContextWrapper,
			// finish is never called and the screen stays open.
			if (owner.getContext() instanceof Activity) {
				((Activity) owner.getContext()).finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
