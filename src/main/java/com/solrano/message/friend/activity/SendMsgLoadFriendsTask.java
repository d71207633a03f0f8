/*
 * Loads the current user's full friend list for the send-message screen. doInBackground creates
 * the FriendDao if needed, fetches and filters all friends into activity.friendList, and returns a
 * code. On the first success onPostExecute creates and attaches a FriendSendAdapter; later it
 * refreshes the existing one. For no friends or a failure it shows a toast instead.
 */
package com.solrano.message.friend.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solrano.message.friendlib.dao.FriendDao;

/**
 * task to get data of friend list
 * 
 */
class SendMsgLoadFriendsTask extends AsyncTask<Integer, Integer, Integer> {
	/**
	 * Loads all friends for the current user off the UI thread.
	 */
	final FriendSendMsgActivity activity;
	SendMsgLoadFriendsTask(FriendSendMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		// The DAO is created lazily here, on the background thread.
		if (activity.friendDataManager == null) {
			activity.friendDataManager = new FriendDao(activity.context9);
		}
		// Result codes: 1 loaded, -1 no friends after filtering, -2 no user id.
		int resultFlag = 1;
		if (activity.userId != 0) {
			// friendList is reassigned on the background thread before the adapter is refreshed in
			// onPostExecute.
			activity.friendList = activity.friendDataManager.getAllFriends(activity.userId);
			activity.friendList = activity.filterFriends(activity.friendList);
			if (activity.friendList == null || activity.friendList.size() <= 0) {
				resultFlag = -1;
			}
		} else {
			resultFlag = -2;
		}
		return resultFlag;
	}
	

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		// Example: userId 0 gives -2, which shows the failure toast. userId 5 with every friend
		// filtered out gives -1, which shows the no-friends toast.
		switch (result) {
		case 1:
			// The first load creates the adapter; its constructor builds the indexes.
			if (activity.friendAdapter == null) {
				activity.friendAdapter = new FriendSendAdapter(activity);
				activity.friendListView.setAdapter(activity.friendAdapter);
			} else {
				if (activity.friendList != null
						&& activity.friendList.size() > 0) {
					// Rebuilding the indexes before notifying keeps checkedFlags the same size as
					// the new list.
					activity.friendAdapter.refreshSortIndex();
					activity.friendAdapter.notifyDataSetChanged();
				}
			}
			break;
		case -1://no data
			Toast.makeText(activity.context9, "无好友！！！", Toast.LENGTH_SHORT).show();
			break;
		// Covers -2, the missing user id.
		default:
			Toast.makeText(activity.context9, "获取数据失败！！！", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
