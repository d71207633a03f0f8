package com.solrano.lexunspecalwindow.customerview;

import android.view.animation.Animation;

/**
 * 滑出动画结束时关闭 AnimLinearlayout 所在的界面
 */
class SlideAnimationListener implements Animation.AnimationListener {
	final AnimLinearlayout owner;

	SlideAnimationListener(AnimLinearlayout owner) {
		this.owner = owner;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		try {
			if (owner.activity != null) {
				owner.activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
