/*
 * Handles a pull-down on the friend list. It stamps the header with the current abbreviated date
 * and time, then starts RefreshFriendsTask if data has not been loaded yet.
 */
package com.solrano.message.friend.activity;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新数据列表监听器
 */
class PullToRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final FriendListActivity activity;
	
	PullToRefreshListener(FriendListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// dataLoaded is set before the task starts, so while it stays true, later pulls only
		// update the label.
		if (!activity.dataLoaded) {
			activity.dataLoaded = true;
			activity.progressLayout.setVisibility(View.GONE);
			new RefreshFriendsTask(activity).execute(new Integer[]{Integer.valueOf(1)});
		}
	}

}
