/*
 * Hides the soft keyboard for the black-list search field before closing the screen.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;

class HideKeyboardCloseClick implements View.OnClickListener {
	HideKeyboardCloseClick(FriendBlackListActivity activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		FriendUiUtils.hideSoftInputForView(owner, owner.searchEdit);
		owner.finish();
	}
	
	final FriendBlackListActivity owner;
}
