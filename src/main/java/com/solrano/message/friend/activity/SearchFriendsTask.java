/*
 * Background task that queries the local DAO for friends matching the activity's searchKeyword and
 * shows them in the local search adapter. It ignores its string arguments and reads the keyword
 * field directly. The footer is always shown. A null result clears the adapter and shows the
 * not-found layout, while any non-null list, even an empty one, hides that layout.
 */
package com.solrano.message.friend.activity;

import android.os.AsyncTask;
import android.view.View;

import com.solrano.message.friendlib.bean.UserBean;

import java.util.List;

/**
 * 获取好友列表筛选数据
 *
 */
class SearchFriendsTask extends AsyncTask<String, Integer, List<UserBean>> {

	SearchFriendsTask(FriendListActivity activity){
		this.activity = activity;
	}

	final FriendListActivity activity;
	@Override
	protected List<UserBean> doInBackground(String... params) {
		return activity.friendDao.searchFriendList(FriendListActivity.userId, activity.searchKeyword);
	}

	@Override
	protected void onPostExecute(List<UserBean> result) {
		super.onPostExecute(result);
		activity.footerLayout.setVisibility(View.VISIBLE);
		if(result != null){
			activity.localSearchAdapter.setFriends(result);
			activity.noFoundLayout.setVisibility(View.GONE);
		}else{
			activity.localSearchAdapter.clearFriends();
			activity.noFoundLayout.setVisibility(View.VISIBLE);
		}
	}
}
