/*
 * Syncs the friend list in the background in one of two modes chosen by the first execute
 * argument. With 1 it starts a FriendSyncLoader that reports through the activity's
 * friendsCallback; with 2 it reads all friends from the local database. The friends field carries
 * that database result from the worker thread to the main thread. The post-execute step then fills
 * or clears the adapter and ends the refresh; for mode 1 it leaves the UI untouched.
 */
package com.solrano.message.friend.activity;

import android.os.AsyncTask;
import android.view.View;

import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.network.FriendSyncLoader;
import com.solrano.message.lexunframeservice.control.ToastUtils;
import com.solrano.message.util.MessageUtils;

import java.util.List;

/**
 * 同步好友
 * 
 *
 */
class SyncFriendsTask extends AsyncTask<Integer, Void, Integer> {
	final FriendListActivityNew activity;
	boolean isLoading = false;
	List<UserBean> friends = null;
	SyncFriendsTask(FriendListActivityNew activity) {
		super();
		this.activity = activity;
	}

	/** 从服务器端同步获取好友列表数据 */
	protected Integer doSync(Integer... params) {
		Integer result = null;
		try {
			// A 100 ms pause precedes the checks; an interruption is ignored and the work
			// continues.
			Thread.currentThread().sleep(100);
		} catch (Exception e) {
		}
		// No network, no user id or no friend manager returns null, which the post-execute step
		// treats as an ended refresh without any message.
		if (!MessageUtils.isNetworkAvailable(this.activity.context8))
			return result;
		if (activity.userId == 0 || activity.friendManager == null)
			return result;
		try {
			// Any other first argument, no argument, or an exception before result is set leaves
			// result null.
			if (params != null && params.length > 0) {
				if (params[0] == 1) {
					// 从服务器端读取好友数据进行同步
					FriendSyncLoader flloader = new FriendSyncLoader(
							activity.context8, activity.userId,
							activity.friendsCallback);
					flloader.start();
					result = 1;
				} else if (params[0] == 2) {
					// 仅从数据库中取
					friends = activity.friendManager
							.getAllFriends(activity.userId);
					result = 2;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	protected void handleResult(Integer result) {
		super.onPostExecute(result);
		// A null result only resets friendsLoaded and stops the pull-to-refresh spinner.
		if (result == null) {
			activity.friendsLoaded = false;
			activity.pullToRefreshListView.onRefreshComplete();
		} else {
			switch (result) {
			case 1:
				break;
			case 2: // 加载本地数据完成
				activity.friendsLoaded = false;
				// A null or empty list clears the adapter instead of keeping stale rows; in that
				// case the search and no-friends layouts keep their current visibility.
				if (friends != null && friends.size() > 0) {
					activity.searchContainer.setVisibility(View.VISIBLE);
					activity.notFriendLayout.setVisibility(View.GONE);
					activity.friendAdapter.setData(friends);
				}
				else {
					activity.friendAdapter.clear();
				}
				activity.pullToRefreshListView.onRefreshComplete();
				break;
			default:
				activity.friendsLoaded = false;
				ToastUtils.showToast(activity.activity, "获取好友数据失败！");
				activity.pullToRefreshListView.onRefreshComplete();
				break;
			}
		}

	}

	@Override
	protected Integer doInBackground(Integer... arg0) {
		return doSync(arg0);
	}

	@Override
	protected void onPostExecute(Integer result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
