/*
 * Passes the session-change broadcast on to the owning MessageConversationList as a
 * msgSessionChanged message, so the list reacts on its handler's thread rather than inside
 * onReceive.
 */
package com.solrano.message.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

public class MessageConversationList$SessionChangeReceiver extends
		BroadcastReceiver {
	final MessageConversationList conversationList;

	public MessageConversationList$SessionChangeReceiver(
			MessageConversationList list) {
		this.conversationList = list;
	}

	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			// Other actions, a null intent or a list without a handler are dropped without effect.
			if ("com.solrano.message.session.change.action".equals(action)
					&& this.conversationList.messageHandler != null) {
				Message msg = this.conversationList.messageHandler
						.obtainMessage(this.conversationList.msgSessionChanged);
				this.conversationList.messageHandler.sendMessage(msg);
			}
		}
	}
}
