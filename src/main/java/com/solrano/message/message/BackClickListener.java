/*
 * Click listener for the group chat screen's back control; a click runs the activity's normal back
 * handling through onBackPressed.
 */
package com.solrano.message.message;

import android.view.View;

/**
 * 返回按钮点击监听
 */
class BackClickListener implements View.OnClickListener {

	/**
	 * Description: activity 群聊Activity
	 */

	final MessageGroupChatAct activity;

	/**
	 * @param activity
	 *            群聊Activity
	 */
	BackClickListener(MessageGroupChatAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick (View v) {
		activity.onBackPressed();
	}

}
