/*
 * Shows the soft keyboard for the answer field; it is posted after a failed request so the answer
 * can be typed again.
 */
package com.solrano.message.friend.activity;

import com.solrano.message.friend.util.FriendUiUtils;

class HideKeyboardTask implements Runnable {
	HideKeyboardTask(AddFriendCheckTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		FriendUiUtils.showSoftInput(task.owner.context, task.owner.answerEdit);
	}
	
	final AddFriendCheckTask task;
}
