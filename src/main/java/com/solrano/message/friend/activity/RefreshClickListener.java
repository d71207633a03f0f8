/*
 * Reruns the friend-list search through the activity's refreshSearchList when the refresh control
 * is tapped.
 */
package com.solrano.message.friend.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	RefreshClickListener(FriendListActivity activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.refreshSearchList();
	}
	
	final FriendListActivity owner;
}
