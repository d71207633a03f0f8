/*
 * Searches the friend store for activity.searchKeyword in the background and shows the hits
 * through the search-result adapter.
 */
package com.solrano.message.group;

import android.os.AsyncTask;
import android.view.View;

import com.solrano.message.friendlib.bean.UserBean;

import java.util.List;

class SearchFriendsTask extends
		AsyncTask<String, Void, List<UserBean>> {

	final CreateGroupChatAct activity;

	SearchFriendsTask(CreateGroupChatAct activity) {
		this.activity = activity;
	}

	@Override
	protected List<UserBean> doInBackground(String... params) {
		return loadFriends(params);
	}

	@Override
	protected void onPostExecute(List<UserBean> result) {
		showSearchResult(result);
	}

	protected List<UserBean> loadFriends(String... params) {
		List<UserBean> friends = null;
		// A missing store returns null, which showSearchResult treats as no result.
		if (activity.friendStore == null) {
			return friends;
		}
		// 查询昵称，好友id，好友类型
		friends = activity.friendStore.queryFriendList(activity.userId,
				activity.searchKeyword, 1);
		return friends;
	}

	protected void showSearchResult(List<UserBean> result) {
		super.onPostExecute(result);
		// Any non-null list, even an empty one, hides noResultLayout; only null shows it, after
		// the adapter is cleared.
		if (null != result) {
			activity.adapter.setFriends(result);
			activity.noResultLayout.setVisibility(View.GONE);
		} else {
			activity.adapter.clearFriends();
			activity.noResultLayout.setVisibility(View.VISIBLE);
		}
	}

}
