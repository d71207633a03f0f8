/*
 * Receives the friend-list page result and decides whether to load friends. A successful reply
 * with a positive total starts PickerLoadFriendsTask with progress shown. A zero total or an error
 * hides the progress layout, and an error also shows the server message.
 */
package com.solrano.message.friend.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solrano.message.friendlib.pagebean.FriendListPageBean;
import com.solrano.message.lexunframeservice.control.ToastUtils;

class PickerFriendPageHandler extends Handler {
	final FriendListActivityNew activity;
	/**
	 * 页面数据
	 */
	FriendListPageBean pageBean = null;

	PickerFriendPageHandler(FriendListActivityNew a) {
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activity.friendAdapter == null
				|| activity.friendManager == null
				|| activity.userId == 0 || msg == null)
			return;
		// msg.obj must be a non-null FriendListPageBean here.
		pageBean = (FriendListPageBean) msg.obj;
		if (pageBean.errortype == 0) {
			final int count = pageBean.total;
			if (count <= 0) {
				activity.progressLayout.setVisibility(View.GONE);
			} else {
				// Because execute(0) passes a parameter, doLoad takes the result-2 path with
				// totalCount 0. handleResult then sets the data and hides the progress layout.
				new PickerLoadFriendsTask(activity, true).execute(0);
			}
		} else {
			ToastUtils.showToast(activity.activity, pageBean.msg);
			activity.progressLayout.setVisibility(View.GONE);
		}
	}

}
