/*
 * When run, makes letterBarLayout invisible while it keeps its space in the layout; a null layout
 * is skipped.
 */
package com.solrano.message.friend.activity;

import android.view.View;

class HideTipRunnable implements Runnable {
	final FriendSendMsgActivity activity;

	HideTipRunnable(FriendSendMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.letterBarLayout != null) {
			activity.letterBarLayout.setVisibility(View.INVISIBLE);
		}
	}
}
