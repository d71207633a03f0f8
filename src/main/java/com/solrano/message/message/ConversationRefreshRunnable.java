/*
 * Runnable bound to one ConversationRefreshTask; it reaches the list through task.list and works
 * on the list's pendingMessages queue and reloadSessions.
 */
package com.solrano.message.message;

class ConversationRefreshRunnable implements Runnable {
	final ConversationRefreshTask task;
	ConversationRefreshRunnable(ConversationRefreshTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		// Reloads only when messages are waiting; the queue is cleared even when the reload fails.
		if (task.list.pendingMessages.size() > 0) {
			try {
				task.list.reloadSessions();
				task.list.pendingMessages.clear();
			} catch (Exception e) {
				task.list.pendingMessages.clear();
			}
		}
	}
}
