/*
 * When the hide animation ends, removes the title layout from the layout and hides the black
 * footer view while keeping its space.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
	HideAnimationListener(FriendListActivity activity) {
		owner = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.titleLayout.setVisibility(View.GONE);
		owner.blackFooterView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
	
	final FriendListActivity owner;
}
