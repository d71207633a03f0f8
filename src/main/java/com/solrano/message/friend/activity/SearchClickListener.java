/*
 * On click, resets the activity's search through resetSearch and then hides the soft keyboard for
 * searchingEdit.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;

/**
 * 
 * to handle search click event
 * 
 */
class SearchClickListener implements View.OnClickListener {
	final FriendSendMsgActivity activity;

	SearchClickListener(FriendSendMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resetSearch();
		FriendUiUtils.hideSoftInputForView(activity, activity.searchingEdit);
	}
}
