/*
 * Opens the group chat status screen for the message's rid, using the list item's context.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.MessageBean;

class MessageListItemClickListener implements View.OnClickListener {
	
	final MessageListItem item;
	private final MessageBean bean;

	MessageListItemClickListener(MessageListItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		MessageBean res = bean;
		// rid is unboxed to an int, so the bean needs a non-null rid.
		ActivityLauncher.startGroupChatStatus(item.context, res.rid.intValue());
	}
	
}
