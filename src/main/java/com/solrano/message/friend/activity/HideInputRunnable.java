/*
 * When run, shows the soft keyboard for noteEdit, with activity2 as the context, so it can be
 * posted to open the keyboard later.
 */
package com.solrano.message.friend.activity;

import com.solrano.message.friend.util.FriendUiUtils;

class HideInputRunnable implements Runnable {
	final FriendPaperChangeNoteActiviy activity;

	HideInputRunnable(FriendPaperChangeNoteActiviy activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FriendUiUtils.showSoftInput(activity.activity2, activity.noteEdit);
	}
}
