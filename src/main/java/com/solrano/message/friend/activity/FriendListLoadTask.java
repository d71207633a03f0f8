/*
 * Runs the activity's friend search off the main thread, using the userId and searchText it holds
 * when the task runs. On the main thread it then shows the matches in the search adapter or
 * reveals the not-found layout. The String arguments passed to execute are ignored.
 */
package com.solrano.message.friend.activity;

import android.os.AsyncTask;
import android.view.View;

import com.solrano.message.friendlib.bean.UserBean;

import java.util.List;

class FriendListLoadTask extends
		AsyncTask<String, Integer, List<UserBean>> {
	final FriendListActivityNew activity;

	FriendListLoadTask(FriendListActivityNew a) {
		activity = a;
	}

	protected List<UserBean> loadInBackground(String... params) {
		return activity.friendManager.searchFriendList(
				activity.userId, activity.searchText);
	}

	/**
	 * A null result clears the search list and shows noFoundLayout. An empty but non-null list is
	 * set as data and still hides it.
	 */
	protected void showFriends(List<UserBean> data) {
		super.onPostExecute(data);
		if (data != null) {
			activity.searchAdapter.setData(data);
			activity.noFoundLayout.setVisibility(View.GONE);
		} else {
			activity.searchAdapter.clear();
			activity.noFoundLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected List<UserBean> doInBackground(String... params) {
		return loadInBackground(params);
	}

	@Override
	protected void onPostExecute(List<UserBean> result) {
		showFriends(result);
	}
}
