/*
 * Long-press handler for a sent location that asks a MessageDetailActivity host to show its
 * message menu.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.message.MessageDetailActivity;

class SendLocationLongClickListener implements View.OnLongClickListener {
	private final MessageBean bean;
	final MessageSendLocationItem item;
	SendLocationLongClickListener(MessageSendLocationItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	public boolean onLongClick(View view) {
		if (item.activity != null && (item.activity instanceof MessageDetailActivity)) {
			((MessageDetailActivity)item.activity).showMessageMenu(bean);
		}
		// False is returned in every case, so the long press is never consumed.
		return false;
	}
}
