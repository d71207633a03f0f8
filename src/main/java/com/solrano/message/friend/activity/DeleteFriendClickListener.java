/*
 * Starts a delete task for the checked friends when clicked, cancelling any earlier task still
 * held so that the newest one replaces it.
 */
package com.solrano.message.friend.activity;

import android.view.View;

class DeleteFriendClickListener implements View.OnClickListener {
	final FriendListActivity activity;

	DeleteFriendClickListener(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.deleteFriendTask != null) { // 取消未完成的删除操作
			activity.deleteFriendTask.cancel(false);
			activity.deleteFriendTask = null;
		}
		activity.deleteFriendTask = new DeleteFriendTask(activity);
		// A fresh task is needed per click because an AsyncTask runs only once; the value 1
		// selects the delete action.
		activity.deleteFriendTask.execute(new Integer[]{new Integer(1)});
	}

}
