/*
 * Reads the owner's userId, friendManager and searchKeyword, stores the searchBlackList result in
 * owner.searchResults, and sends an empty message so the handler side reads that field.
 */
package com.solrano.message.friend.activity;

import android.os.Message;

/**
 * Background task that runs a black-list search for the current keyword and posts the result to
 * the owner's handler as message 161.
 */
class BlackListKeywordSearchTask implements Runnable {
	BlackListKeywordSearchTask(FriendBlackListActivity activity) {
		owner = activity;
	}

	@Override
	public void run() {
		// If any dependency is missing or userId is zero, the run ends and no message is sent, so
		// the owner gets no reply.
		if ((owner.userId == 0) || (owner.friendManager == null) || (owner.adapter == null) || (owner.blackListTask == null)) {
			return;
		}
		// An empty keyword means no search; the watcher clears the view itself in that case.
		if("".equals(owner.searchKeyword)) {
			return;
		}
		
		// The result travels in the owner field, not in msg.obj.
		owner.searchResults = owner.friendManager.searchBlackList(owner.userId, owner.searchKeyword);
		Message msg = owner.blackListTask.obtainMessage();
		msg.what = 161;
		owner.blackListTask.sendMessage(msg);
	}
	
	final FriendBlackListActivity owner;
}
