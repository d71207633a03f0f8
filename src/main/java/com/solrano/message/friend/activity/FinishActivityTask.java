/*
 * Closes the answer screen of the given add-friend task; it is posted after a successful request.
 */
package com.solrano.message.friend.activity;

class FinishActivityTask implements Runnable {
	FinishActivityTask(AddFriendCheckTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.owner.finish();
	}
	
	final AddFriendCheckTask task;
}
