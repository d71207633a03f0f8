package com.solrano.message.friend.activity;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

	final FriendListActivity activity;
	
	RefreshClickListener2(FriendListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Despite the class name, this click closes the screen rather than refreshing.
		activity.exitActivity();
	}	
}
