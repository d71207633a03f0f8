/*
 * Opens the black-list screen from the friend list, copying the friend list's incoming intent
 * extras into the new intent when it has any.
 */
package com.solrano.message.friend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenBlackListClick implements View.OnClickListener {
	OpenBlackListClick(FriendListActivity activity) {
		owner = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, FriendBlackListActivity.class);
		Bundle bundle = owner.getIntent().getExtras();
		if(bundle != null) {
			intent.putExtras(bundle);
		}
		owner.startActivity(intent);
	}
	
	final FriendListActivity owner;
}
