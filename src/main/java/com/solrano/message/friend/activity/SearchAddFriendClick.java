package com.solrano.message.friend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the add-friend screen with the current keyword passed as SEARCH_KEY.
 */
class SearchAddFriendClick implements View.OnClickListener {
	SearchAddFriendClick(FriendListActivity activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		if(!"".equals(owner.searchKeyword)) {
			Intent intent = new Intent(owner, FriendAddListActivity.class);
			Bundle bundle = owner.getIntent().getExtras() != null ? owner.getIntent().getExtras() : new Bundle();
			if(bundle != null) {
				// The keyword goes into the incoming extras bundle itself (or a new one), which is then copied
				// into the new intent.
				bundle.putString("SEARCH_KEY", owner.searchKeyword);
			}
			intent.putExtras(bundle);
			owner.startActivity(intent);
		}
	}
	
	final FriendListActivity owner;
}
