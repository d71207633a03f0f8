/*
 * Posted by SaveNoteHandler after a successful save, it hides the keyboard for the note field and
 * then finishes the handler's activity.
 */
package com.solrano.message.friend.activity;

import com.solrano.message.friend.util.FriendUiUtils;

class FinishActivityRunnable implements Runnable {
	final SaveNoteHandler handler;
	
	FinishActivityRunnable(
			SaveNoteHandler handler
			) {
		this.handler = handler;
	}

	@Override
	public void run() {
		FriendUiUtils.hideSoftInputForView(handler.activity, handler.activity.noteEdit);
		handler.activity.finish();
	}
}
