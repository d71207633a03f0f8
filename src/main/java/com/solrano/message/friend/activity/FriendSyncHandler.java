/*
 * Receives sync results on the main thread and always hides the progress layout first. Messages
 * with what 2 or 4 start a SyncFriendsTask with 2, reloading friends from the local database.
 * Messages with 1 or 3 carry a FriendListPageBean whose error text may be toasted. Every other
 * path clears friendsLoaded and ends the pull-to-refresh.
 */
package com.solrano.message.friend.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.solrano.message.friendlib.pagebean.FriendListPageBean;
import com.solrano.message.lexunframeservice.control.ToastUtils;

class FriendSyncHandler extends Handler {
	final FriendListActivityNew activity;
	/**
	 * 页面数据
	 */
	FriendListPageBean pageBean = null;

	FriendSyncHandler(FriendListActivityNew a) {
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activity.progressLayout != null) {
			activity.progressLayout.setVisibility(View.GONE);
		}
		// Without an adapter, a manager, a non-zero user id or a message there is nothing to
		// update, so only the refresh is ended.
		if (activity.friendAdapter == null || activity.friendManager == null
				|| activity.userId == 0 || msg == null) {
			activity.friendsLoaded = false;
			activity.pullToRefreshListView.onRefreshComplete();
			return;
		}
		if (msg.what == 2 || msg.what == 4) {
			activity.friendsLoaded = false;
			new SyncFriendsTask(activity).execute(2);
		} else {
			if (msg.what == 1 || msg.what == 3) {
				pageBean = (FriendListPageBean) msg.obj;
				// A null bean or a non-zero errortype counts as failure; a toast appears only when
				// the bean has a non-empty msg.
				if (pageBean == null || pageBean.errortype != 0) {
					if (pageBean != null
							&& !TextUtils.isEmpty(pageBean.msg))
						ToastUtils.showToast(activity.context8,
								pageBean.msg);
					activity.progressLayout.setVisibility(View.GONE);
				} else {
					final int count = pageBean.total;
				}
			}
			activity.friendsLoaded = false;
			activity.pullToRefreshListView.onRefreshComplete();
		}
	}

}
