/*
 * Click listener that only asks the group chat activity to show its clear-history confirmation
 * dialog; the clearing itself happens elsewhere.
 */
package com.solrano.message.message;

import android.view.View;

/**
 * 清除聊天点击监听
 */
class GroupChatActionListener implements View.OnClickListener {
	/**
	 * Description: activity
	 */
	final MessageGroupChatAct activity;

	GroupChatActionListener(MessageGroupChatAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick (View v) {
		// 弹出提示框，是否清除
		activity.showClearHistoryDialog();
	}

}
