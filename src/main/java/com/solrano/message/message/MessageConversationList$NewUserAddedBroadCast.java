/*
 * Receiver built with a MessageConversationList, which registers it for the new-user action in
 * onCreate and unregisters it in onDestroy; a null intent leaves the action null.
 */
package com.solrano.message.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageConversationList$NewUserAddedBroadCast extends
		BroadcastReceiver {
	final MessageConversationList conversationList;

	public MessageConversationList$NewUserAddedBroadCast(
			MessageConversationList list) {
		this.conversationList = list;
	}

	public void onReceive(Context context, Intent intent) {
		String action = null;
		if (intent != null) {
			action = intent.getAction();
		}
		// the action is checked, but no work is done for it
		"com.android.solrano.pmsg.newUserAdded".equals(action);
	}
}
