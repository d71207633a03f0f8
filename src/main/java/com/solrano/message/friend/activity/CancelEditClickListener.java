/*
 * Leaves edit mode from the cancel button. It clears every check, hides the checkboxes, redraws
 * the list and starts the out animations for the top and bottom bars; it does nothing until the
 * adapter exists.
 */
package com.solrano.message.friend.activity;

import android.view.View;

/**
 * 我的好友列表页界面--取消批量编辑模式的监听器
 */
class CancelEditClickListener implements View.OnClickListener {

	final FriendListActivity activity;
	
	CancelEditClickListener(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.friendAdapter != null) {
			activity.friendAdapter.checkAll(false);
			activity.friendAdapter.setCheckBoxVisible(false);
			activity.friendAdapter.notifyDataSetChanged();
			activity.chooseOrCancelAllLayout.startAnimation(activity.outAnimTop);//隐藏顶部布局动画
			activity.bottomLayout.startAnimation(activity.outAnimBottom);//隐藏底部布局动画
		}
	}

}
