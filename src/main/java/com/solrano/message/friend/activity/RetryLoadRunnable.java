/*
 * Starts the same friend-list reload as the broadcast refresh; a new task is built each run
 * because an AsyncTask executes only once.
 */
package com.solrano.message.friend.activity;

class RetryLoadRunnable implements Runnable {
	final FriendListActivityNew activity;

	RetryLoadRunnable(FriendListActivityNew a) {
		this.activity = a;
	}

	@Override
	public void run() {
		new PickerLoadFriendsTask(activity, true).execute(0);
	}

}
