/*
 * Opens the add-to-black-list screen, passing on this screen's intent extras when there are any.
 */
package com.solrano.message.friend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenAddBlackListClick implements View.OnClickListener {
	OpenAddBlackListClick(FriendBlackListActivity activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner, FriendAddBlackListActivity.class);
		Bundle bundle = owner.getIntent().getExtras();
		if(bundle != null)
			intent.putExtras(bundle);
		owner.startActivity(intent);
	}
	
	final FriendBlackListActivity owner;
}
