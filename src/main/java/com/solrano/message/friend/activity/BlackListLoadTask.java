/*
 * Loads the black list for owner.userId on a worker thread into owner.searchResults, then posts
 * code 17 to the handler, which shows it.
 */
package com.solrano.message.friend.activity;

import android.os.Message;

class BlackListLoadTask implements Runnable {
	BlackListLoadTask(FriendBlackListActivity activity) {
		owner = activity;
	}
	
	@Override
	public void run() {
		if(owner.blackListTask != null) {
			owner.searchResults = null;
			owner.searchResults = owner.friendManager.getBlackList(owner.userId);
			Message msg = owner.blackListTask.obtainMessage();
			msg.what = 17;
			owner.blackListTask.sendMessage(msg);
		}
	}

	final FriendBlackListActivity owner;
}
