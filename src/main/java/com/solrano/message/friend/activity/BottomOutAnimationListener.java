/*
 * Listener attached to the bottom bar's exit animation. Hiding waits for onAnimationEnd, so the
 * bar stays on screen while it slides.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 编辑模式底部栏退出动画监听器: the bottom bar is gone once it has slid out.
 */
class BottomOutAnimationListener implements Animation.AnimationListener {

	final FriendListActivity activity;

	BottomOutAnimationListener(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE also frees the bar's layout space, which INVISIBLE would keep.
		activity.bottomLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
