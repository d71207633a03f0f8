/*
 * Click handler of the send-message screen's clear button that empties its search field and
 * keyword.
 */
package com.solrano.message.friend.activity;

import android.view.View;

/**
 * Clears the search box; the clicked view is the clear button itself, so it hides itself.
 */
class SendMsgClearSearchClickListener implements android.view.View.OnClickListener {
	final FriendSendMsgActivity activity;

	SendMsgClearSearchClickListener(FriendSendMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// INVISIBLE rather than GONE, so the button keeps its space in the layout.
		v.setVisibility(View.INVISIBLE);
		activity.searchingEdit.setText("");
		// searchText is reset along with the field so later searches do not reuse the old text.
		activity.searchText = "";
	}
}
