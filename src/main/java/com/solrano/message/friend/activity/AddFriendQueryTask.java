/*
 * Runs on a worker thread started by DownloadClickListener. It asks the activity's listHelper to
 * add the holder's friend user, then hands the resulting page bean to friendAdapter's message
 * queue so the result is handled there rather than on this thread.
 */
package com.solrano.message.friend.activity;

import android.os.Message;

import com.solrano.message.friendlib.pagebean.AddFriendPageBean;

class AddFriendQueryTask implements Runnable {

	final DownloadClickListener parent;

	AddFriendQueryTask(DownloadClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// This is a blocking call, which is why it runs on a separate thread. The start page, the
		// current user id and the target friend id are all read through the click listener's chain
		// of parents.
		AddFriendPageBean addFriendPageBean = parent.parent.holder.adapter.activity.listHelper.addFriend(
				parent.parent.holder.adapter.activity.startPage,
				parent.parent.holder.adapter.activity.userId, parent.parent.holder.friendUserId);
		Message msg = parent.parent.holder.adapter.activity.friendAdapter.obtainMessage();
		msg.obj = addFriendPageBean;
		// The friend's user id travels in what, so the receiver knows which user the result
		// belongs to. AddFriendResultHandler, for example, forwards msg.what as the friendId
		// extra.
		msg.what = parent.parent.holder.friendUserId;
		parent.parent.holder.adapter.activity.friendAdapter.sendMessage(msg);
	}

}
