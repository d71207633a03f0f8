/*
 * Click handler that opens the group chat status screen through ActivityLauncher for the message's
 * rid. A null rid would throw when it is unboxed.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.MessageBean;

class BaseItemClickListener implements View.OnClickListener {
	private final MessageBean bean;
	final MessageBaseItem item;
	BaseItemClickListener(MessageBaseItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	public void onClick(View view) {
		ActivityLauncher.startGroupChatStatus(item.context, bean.rid.intValue());
	}
}
