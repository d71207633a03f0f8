/*
 * Runs a friend search for the send-message screen. doInBackground asks the activity's friend data
 * manager for friends matching the activity's current searchText and passes them through
 * filterFriends. onPostExecute, on the UI thread, then hands the list to searchAdapter and toggles
 * noDataLayout. The params passed to execute are not read; the keyword is whatever searchText
 * holds when the task runs.
 */
package com.solrano.message.friend.activity;

import android.os.AsyncTask;
import android.view.View;

import com.solrano.message.friendlib.bean.UserBean;

import java.util.List;

/**
 * 执行过滤好友列表的后台任务
 * 
 */
class SendMsgFriendListLoadTask extends AsyncTask<String, List<UserBean>, List<UserBean>> {

	final FriendSendMsgActivity activity;
	SendMsgFriendListLoadTask(FriendSendMsgActivity activity)
	{
		this.activity=activity;
	}

	/**
	 * 开始加载数据，并执行过滤。
	 */
	@Override
	protected List<UserBean> doInBackground(String... params)
	{
		// When the data manager is missing, null is returned, which onPostExecute treats the same
		// as an empty result.
		if (activity.friendDataManager != null)
		{
			// 调用好友数据管理器来获取好友列表
			List<UserBean> friendDataSet = activity.friendDataManager.searchFriendList(activity.userId, activity.searchText);
			// Filtering runs on the background thread, so filterFriends must not touch views.
			friendDataSet = activity.filterFriends(friendDataSet);
			return friendDataSet;
		}
		return null;
	}

	/**
	 * 如果数据加载完毕，则将过滤后的数据显示在界面上。
	 */
	@Override
	protected void onPostExecute(List<UserBean> result)
	{
		super.onPostExecute(result);

		// A null result clears the adapter and shows the empty layout; any non-null list, even an
		// empty one, hides that layout.
		if (result != null)
		{
			activity.searchAdapter.setFriends(result);
			activity.noDataLayout.setVisibility(View.GONE);
		}
		else
		{
			activity.searchAdapter.clearFriends();
			activity.noDataLayout.setVisibility(View.VISIBLE);
		}
	}

}
