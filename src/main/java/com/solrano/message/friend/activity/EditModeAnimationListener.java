/*
 * Completes leaving edit mode when the animation it listens to ends. It clears select-all, turns
 * editMode off, re-enables the letter bar and restores the title and footer, while hiding the
 * select-all and bottom bars.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 编辑模式取消动画监听器
 */
class EditModeAnimationListener implements Animation.AnimationListener {

	final FriendListActivity activity;
	
	EditModeAnimationListener(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.chooseAllCheck.setChecked(false);
		activity.editMode = false;
		// The letter bar may be absent, so it is only touched when set.
		if (activity.letterBar != null) {
			activity.letterBar.setEnabled(true);
		}
		activity.titleLayout.setVisibility(View.VISIBLE);
		// INVISIBLE keeps the top bar's space, while the bottom bar uses GONE and gives its space
		// back.
		activity.chooseOrCancelAllLayout.setVisibility(View.INVISIBLE);
		activity.bottomLayout.setVisibility(View.GONE);
		activity.blackFooterView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

}
