/*
 * Resets the friend-list search through the activity, hides the footer, and hides the keyboard for
 * the local search field.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;

class SearchButtonClick implements View.OnClickListener {
	SearchButtonClick(FriendListActivity activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.resetSearch();
		owner.footerLayout.setVisibility(View.GONE);
		FriendUiUtils.hideSoftInputForView(owner, owner.localSearchEditText);
	}
	
	final FriendListActivity owner;
}
