/*
 * Sets pendingCheck on a MessageDetailActivity when the clear-group-chat finish broadcast names
 * the user and group that screen shows. Missing extras read as 0, so they match only a screen
 * whose userId and receiverId are both 0.
 */
package com.solrano.message.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageDetailActivity$MessageClearGroupChatReceiver extends
		BroadcastReceiver {
	final MessageDetailActivity detailActivity;

	public MessageDetailActivity$MessageClearGroupChatReceiver(
			MessageDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	public void onReceive(Context context, Intent intent) {
		if (context != null && intent != null) {
			String action = intent.getAction();
			if ("com.solrano.cleargroupchat.finish.action".equals(action)) {
				int userid = intent.getIntExtra("CurrentUserIDKey",
						0);
				int groupId = intent.getIntExtra("GroupChatID",
						0);
				if (userid == this.detailActivity.userId
						&& groupId == this.detailActivity.receiverId) {
					this.detailActivity.pendingCheck = true;
				}
			}
		}
	}
}
