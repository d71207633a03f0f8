/*
 * Receives the friend-list result posted to the activity and decides what to show. An empty total
 * just hides the progress view, a non-empty one starts LoadFriendsTask to fill the list, and an
 * error shows the server message and hides progress.
 */
package com.solrano.message.friend.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.pagebean.FriendListPageBean;
import com.solrano.parts.DrawableResources;

/**
 * 处理最新好友列表结果的handler
 */
class FriendListHandler extends Handler {
	
	final FriendListActivity activity;
	
	FriendListHandler(FriendListActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Holds the most recent accepted result; each accepted message replaces it.
	 */
	FriendListPageBean lastResult = null;
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Results are ignored after the screen is torn down or logged out. A null obj is ignored
		// as well.
		if (activity.friendAdapter == null || activity.friendDao == null || FriendListActivity.userId == 0 || msg == null || msg.obj == null) {
			return;
		}
		lastResult = (FriendListPageBean) msg.obj;
		if (lastResult.errortype == 0) {
			// A total of zero or less means there are no friends to load.
			if (lastResult.total <= 0) {
				activity.progressLayout.setVisibility(View.GONE);
			} else {
				new LoadFriendsTask(activity, true).execute(new Integer[]{Integer.valueOf(0)});
			}
		} else {
			FriendUiUtils.showTimedNotice(activity.context, 0.7F, 2000L, DrawableResources.messager_ico120_sad, lastResult.msg);
			activity.progressLayout.setVisibility(View.GONE);
		}
	}

}
