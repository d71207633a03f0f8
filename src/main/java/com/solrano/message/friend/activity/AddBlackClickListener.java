/*
 * Starts a new blacklist task for the checked friends when clicked, replacing any task the
 * activity still holds.
 */
package com.solrano.message.friend.activity;

import android.view.View;

class AddBlackClickListener implements View.OnClickListener {

	final FriendListActivity activity;
	
	AddBlackClickListener(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.addBlackListTask != null) {//取消未完成的移入黑名单操作
			// cancel(false) does not interrupt a request already running, but a cancelled
			// AsyncTask skips onPostExecute, so only the new task reports back.
			activity.addBlackListTask.cancel(false);
			activity.addBlackListTask = null;
		}
		activity.addBlackListTask = new AddBlackListTask(activity);
		// An AsyncTask runs only once, so each click builds a fresh one; the blacklist step does
		// not read the argument 1.
		activity.addBlackListTask.execute(new Integer[]{new Integer(1)});
	}

}
