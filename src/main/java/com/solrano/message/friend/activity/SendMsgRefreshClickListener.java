/*
 * Click handler that calls the send-message screen's showSearchResults; unlike the picker's
 * refresh listener, it lets exceptions propagate.
 */
package com.solrano.message.friend.activity;

import android.view.View;

/**
 * Shows the current search results again.
 */
class SendMsgRefreshClickListener implements android.view.View.OnClickListener {
	final FriendSendMsgActivity activity;

	SendMsgRefreshClickListener(FriendSendMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSearchResults();
	}
}
