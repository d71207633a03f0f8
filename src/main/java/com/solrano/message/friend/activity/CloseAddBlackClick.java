/*
 * Closes the add-to-black-list screen when its close control is tapped.
 */
package com.solrano.message.friend.activity;

import android.view.View;

class CloseAddBlackClick implements View.OnClickListener {
	CloseAddBlackClick(FriendAddBlackListActivity activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
	
	final FriendAddBlackListActivity owner;
}
