/*
 * Loads the picker's friends from the local database on a background thread and applies them on
 * the UI thread. onPreExecute resets the progress views and starts or stops the loading animation
 * according to showProgress. doLoad fills friends and picks a result code, and handleResult
 * updates the layouts and passes friends to friendAdapter.setData. With no parameter and no cached
 * friends, a FriendListLoader is started with friendsCallback and null is returned, so the post
 * step changes nothing.
 */
package com.solrano.message.friend.activity;

import android.os.AsyncTask;
import android.view.View;

import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.network.FriendListLoader;
import com.solrano.message.lexunframeservice.control.ToastUtils;
import com.solrano.parts.StringResources;

import java.util.List;

class PickerLoadFriendsTask extends AsyncTask<Integer, Void, Integer> {
	final FriendListActivityNew activity;
	/**
	 * Total taken from the first execute parameter; it is the divisor for the percent shown.
	 */
	int totalCount = 0;
	boolean showProgress = false;

	List<UserBean> friends = null;

	PickerLoadFriendsTask(FriendListActivityNew a, boolean showProgress) {
		this.activity = a;
		this.showProgress = showProgress;
	}

	/** 从本地数据库加载好友数据. */
	protected Integer doLoad(Integer... params) {
		Integer result = null;
		// Returns null without loading when the user id or manager is missing; handleResult then
		// does nothing.
		if (activity.userId == 0 || activity.friendManager == null)
			return result;
		try {
			// 仅从数据库中取
			friends = activity.friendManager.getAllFriends(activity.userId);
		} catch (Exception ex) {
			// A failed read leaves friends null and falls through to the code choice below.
			ex.printStackTrace();
		}
		// A parameter takes priority, so result 2 is chosen even when the database returned no
		// friends.
		if (params != null && params.length > 0) {
			totalCount = params[0];
			result = 2;
		} else if (friends != null && friends.size() > 0) {
			result = 1;
		} else {
			// 数据库未缓存数据，则获取远程数据
			FriendListLoader flloader = new FriendListLoader(
					activity.context8, activity.userId,
					activity.friendsCallback);
			flloader.start();
		}
		return result;
	}

	/**
	 * Called from onPostExecute on the UI thread; a null result leaves the screen unchanged.
	 */
	protected void handleResult(Integer result) {
		super.onPostExecute(result);
		if (result != null) {
			switch (result) {
			case 1: // 本地加载完成
				activity.searchContainer.setVisibility(View.VISIBLE);
				activity.progressLayout.setVisibility(View.GONE);
				activity.notFriendLayout.setVisibility(View.GONE);
				if (friends != null && friends.size() > 0)
					activity.friendAdapter.setData(friends);
				break;
			case 2:
				if (friends != null && friends.size() > 0) {
					if (totalCount > 0) {
						activity.progressLayout.setVisibility(View.VISIBLE);
						// Example: 30 friends out of a total of 120 shows 25%. Integer division
						// rounds down, and the layout hides only at exactly 100.
						int percent = friends.size() * 100 / totalCount;
						System.out.println("result--------" + result);
						activity.progressText.setText(percent + "%");
						activity.friendAdapter.setData(friends);
						if (percent == 100)
							activity.progressLayout.setVisibility(View.GONE);
					} else {
						activity.friendAdapter.setData(friends);
						activity.progressLayout.setVisibility(View.GONE);
					}
				}
				break;
			case 3:
				if (friends != null && friends.size() > 0) {
					activity.friendAdapter.setData(friends);
					activity.progressLayout.setVisibility(View.VISIBLE);
				}
				// The retry runs through friendsCallback 500 ms later, whatever the friends count.
				activity.friendsCallback.postDelayed(
						new RetryLoadRunnable(activity), 500);
				break;
			default:
				// Any other non-null code shows a fixed failure toast.
				ToastUtils.showToast(activity.activity, "获取好友数据失败！");
				break;
			}
		}

	}

	@Override
	protected Integer doInBackground(Integer... params) {
		return doLoad(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// progressText and loadProgressText are used inside this check, so both must exist
		// whenever progressLayout does.
		if (activity.progressLayout != null) {
			activity.progressText.setText(null);
			if (showProgress) {
				if (activity.loadingAnimation != null) {
					// selectDrawable(0) puts the animation back on its first frame before it
					// starts.
					activity.loadingAnimation.selectDrawable(0);
					activity.loadingAnimation.start();
				}
				activity.progressLayout.setVisibility(View.VISIBLE);
			} else {
				if (activity.loadingAnimation != null) {
					activity.loadingAnimation.selectDrawable(0);
					activity.loadingAnimation.stop();
				}
				activity.progressLayout.setVisibility(View.GONE);
			}
			activity.loadProgressText
					.setText(StringResources.friend_list_load_friend_progress_text);

		}
	}
}
