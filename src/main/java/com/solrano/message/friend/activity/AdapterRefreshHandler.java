/*
 * Handles any message posted to it by hiding the letter headers in the activity's friend adapter
 * and redrawing the list; the message content is ignored.
 */
package com.solrano.message.friend.activity;

import android.os.Handler;
import android.os.Message;

class AdapterRefreshHandler extends Handler {
	final FriendListActivityNew activity;

	AdapterRefreshHandler(FriendListActivityNew a) {
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.friendAdapter.showLetterHeader = false;
		activity.friendAdapter.notifyDataSetChanged();
	}

}
