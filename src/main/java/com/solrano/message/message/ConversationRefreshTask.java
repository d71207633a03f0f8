/*
 * Each timer tick posts a new ConversationRefreshRunnable to the list's messageHandler, and each
 * runnable holds this task.
 */
package com.solrano.message.message;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so the refresh is posted to the list's handler.
 */
class ConversationRefreshTask extends TimerTask {
	final MessageConversationList list;
	ConversationRefreshTask(MessageConversationList list) {
		this.list = list;
	}
	
	@Override
	public void run() {
		// The runnable is built with this task rather than the list, so it reaches the list
		// through the task's field.
		list.messageHandler.post(new ConversationRefreshRunnable(this));
	}
}
