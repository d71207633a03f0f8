/*
 * Closes the add-friend answer screen when its close control is tapped.
 */
package com.solrano.message.friend.activity;

import android.view.View;

class CheckCloseClickListener implements View.OnClickListener {
	CheckCloseClickListener(FriendCheckActivity activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
	
	final FriendCheckActivity owner;
}
