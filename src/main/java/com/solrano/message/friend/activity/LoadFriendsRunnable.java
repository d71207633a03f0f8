/*
 * Runnable that starts a LoadFriendsTask with progress shown and an argument of 0, which sends the
 * task into its result-code 2 branch.
 */
package com.solrano.message.friend.activity;

/** 加载本地好友 */
class LoadFriendsRunnable implements Runnable{

	final FriendListActivity activity;
	LoadFriendsRunnable(FriendListActivity activity){
		this.activity = activity;
	}

	public void run() {
		new LoadFriendsTask(activity,true).execute(0);
	}
}
