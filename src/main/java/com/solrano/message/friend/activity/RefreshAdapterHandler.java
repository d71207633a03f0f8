/*
 * Handler that, on any message, clears the activity's loading flag and notifies the friend adapter
 * that its data changed, so the visible rows rebind.
 */
package com.solrano.message.friend.activity;

import android.os.Handler;
import android.os.Message;

/** 刷新Adapter，显示头像Handler */
class RefreshAdapterHandler extends Handler{

	final FriendListActivity activity;
	RefreshAdapterHandler(FriendListActivity activity){
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		//刷新显示头像
		activity.loading = false;
		activity.friendAdapter.notifyDataSetChanged();
	}
}
