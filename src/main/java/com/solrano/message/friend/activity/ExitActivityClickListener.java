/*
 * Click listener that hands any click to the FriendListActivity's exitActivity, whatever view was
 * clicked.
 */
package com.solrano.message.friend.activity;

import android.view.View;

class ExitActivityClickListener implements View.OnClickListener {

	final FriendListActivity activity;
	
	ExitActivityClickListener(FriendListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.exitActivity();
	}	
}
