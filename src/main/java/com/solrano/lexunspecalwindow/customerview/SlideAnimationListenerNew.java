package com.solrano.lexunspecalwindow.customerview;

import android.view.animation.Animation;

/**
 * 滑出动画结束时关闭 AnimLinearlayoutNew 所在的界面
 */
class SlideAnimationListenerNew implements Animation.AnimationListener {
	final AnimLinearlayoutNew owner;

	SlideAnimationListenerNew(AnimLinearlayoutNew owner) {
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
