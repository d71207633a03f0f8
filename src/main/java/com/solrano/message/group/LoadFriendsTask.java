/*
 * Loads the user's friends into activity.userList in the background, then sets up or refreshes the
 * picker list. doInBackground returns -2 when userId is 0, 1 when friends were found and -1 when
 * none were. showLoadResult maps each code to a toast or an adapter update.
 */
package com.solrano.message.group;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solrano.message.friendlib.dao.FriendDao;

class LoadFriendsTask extends AsyncTask<Integer, Void, Integer> {

	final CreateGroupChatAct activity;

	LoadFriendsTask(CreateGroupChatAct activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		// The store is created lazily here; SearchFriendsTask returns no results until it exists.
		if (activity.friendStore == null) {
			activity.friendStore = new FriendDao(activity.context12);
		}
		Integer flag = null;
		if (activity.userId == 0) {
			flag = new Integer(-2);
		}

		else {
			activity.userList = activity.friendStore.getFriendListByType(
					activity.userId, 1);
			if (activity.userList != null && activity.userList.size() > 0) {
				flag = new Integer(1);
			}
			else {
				flag = new Integer(-1);
			}
		}
		return flag;
	}

	@Override
	protected void onPostExecute(Integer result) {
		showLoadResult(result);
	}

	protected void showLoadResult(Integer result) {
		super.onPostExecute(result);
		switch (result) {
		case -1:
			Toast.makeText(activity.context12, "无好友！！！", Toast.LENGTH_SHORT)
					.show();
			break;
		case 1: {
			// A new adapter builds its indexes in its constructor; a reused one needs buildIndex,
			// which also clears every check mark.
			if (activity.listAdapter == null) {
				activity.listAdapter = new CreateGroupChatAdapter(activity);
				activity.friendListView.setAdapter(activity.listAdapter);
			} else {
				if (activity.userList != null && activity.userList.size() > 0) {
					activity.listAdapter.buildIndex();
					activity.listAdapter.notifyDataSetChanged();
				}
			}
			break;
		}

		default:
			Toast.makeText(activity.context12, "获取数据失败！！！", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}

}
