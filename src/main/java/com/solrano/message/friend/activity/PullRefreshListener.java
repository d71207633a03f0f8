/*
 * Pull-to-refresh listener that sets the current date and time as the last-updated label, then
 * starts a SyncFriendsTask with argument 1 unless friendsLoaded is already set.
 */
package com.solrano.message.friend.activity;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** 下拉事件监听器 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final FriendListActivityNew activity;
	PullRefreshListener(FriendListActivityNew activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		//设置上次成功获取的数据时间
		String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// friendsLoaded is set before the task runs, so another pull during a sync starts no new
		// task; later pulls sync only after the flag is cleared again.
		if(!activity.friendsLoaded){
			activity.friendsLoaded = true;
			activity.progressLayout.setVisibility(View.GONE);
			new SyncFriendsTask(activity).execute(new Integer[]{1});
		}
	}
}
