/*
 * Runs off the UI thread: it sends the note edit through paperManager and stores the result in
 * pageBean, then sends message 1 to noteListener.
 */
package com.solrano.message.friend.activity;

/**
 * task to save friend note name
 * 
 */
class SaveNoteTask implements Runnable {
	final SaveNoteClickListener listener;

	SaveNoteTask(SaveNoteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Assigned before the message is sent, so the handler reads the result of this call.
		listener.activity.pageBean = listener.activity.paperManager.editFriendNick(listener.activity.userItemNo, 
				listener.activity.friendId, listener.activity.noteText);
		listener.activity.noteListener.sendEmptyMessage(1);
	}
}
