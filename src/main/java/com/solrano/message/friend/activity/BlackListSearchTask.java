/*
 * Background job for the blacklist-add screen. It runs a blocking friend search with the
 * activity's current key, page, page size and offset, then posts the FriendSearchPageBean to the
 * activity's dataLoader.
 */
package com.solrano.message.friend.activity;

import android.os.Message;

import com.solrano.message.friendlib.pagebean.FriendSearchPageBean;

class BlackListSearchTask implements Runnable {

	final FriendAddBlackListActivity activity;

	BlackListSearchTask(FriendAddBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FriendSearchPageBean bean = activity.friendManager.searchFriends(activity.searchKey,
				activity.page, activity.pageSize, activity.offset);
		Message msg = activity.dataLoader.obtainMessage();
		msg.obj = bean;
		// The code 20 tells dataLoader that this message carries a search result.
		msg.what = 20;
		activity.dataLoader.sendMessage(msg);
	}

}
