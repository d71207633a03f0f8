/*
 * Back control on the send-status screen; a click runs the activity's onBackPressed, like the
 * system back key.
 */
package com.solrano.message.message;

import android.view.View;

/**
 * 发送状态返回键的点击监听
 */
class StatusBackClickListener implements View.OnClickListener {

	/**
	 * Description: activity
	 */

	final MessageGroupChatStatusAct activity;

	StatusBackClickListener(MessageGroupChatStatusAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick (View v) {
		activity.onBackPressed();
	}

}
