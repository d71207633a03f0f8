package com.solrano.message.friend.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the add-friend screen with this screen's extras.
 */
class OpenAddFriendClick implements View.OnClickListener {
	OpenAddFriendClick(FriendListActivity activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, FriendAddListActivity.class);
		// Extras are copied from this screen's intent, if it has any.
		intent.putExtras(owner.getIntent());
		owner.startActivity(intent);
	}
	
	final FriendListActivity owner;
}
