/*
 * Receives parsed messages. When a message's msgid matches the activity's messageId, it queues a
 * StatusRefreshRunnable on the UI thread; null and other messages are ignored.
 */
package com.solrano.message.message;

import com.solrano.message.lexunframemessageback.bean.MessageBean;

class MessageStatusListener implements ParsedMessageReceiver {

	/**
	 * Description: activity
	 */

	final MessageGroupChatStatusAct activity;

	MessageStatusListener(MessageGroupChatStatusAct activity) {
		this.activity = activity;
	}

	@Override
	public void onMessage (MessageBean message) {
		// 有消息接收
		if (message != null
				&& message.msgid.longValue() == activity.messageId) {
			activity.runOnUiThread(new StatusRefreshRunnable(this));
		}
	}

}
