/*
 * Click handler that disables the clear button and runs ClearChatRunnable on a new thread.
 */
package com.solrano.message.message;

import android.view.View;

/**
 * 清空聊天记录的点击监听
 */
class ClearChatClickListener implements View.OnClickListener {

	/**
	 * Description: activity
	 */
	final MessageGroupChatAct activity;

	ClearChatClickListener(MessageGroupChatAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick (View v) {
		// The button stays disabled until GroupChatHandler handles message 2.
		activity.deleteMessagesButton.setEnabled(false);
		new Thread(new ClearChatRunnable(this)).start();
	}

}
