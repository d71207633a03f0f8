/*
 * Long-press handler for a sent attachment. It asks a MessageDetailActivity host to show its
 * message menu for the bean.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.message.MessageDetailActivity;

class AttachSendLongClickListener implements View.OnLongClickListener {
	private final MessageBean bean;
	final MessageAttachSendItem item;
	AttachSendLongClickListener(MessageAttachSendItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	public boolean onLongClick(View view) {
		// True is returned only after the menu request; other hosts get false, so the long press
		// is not consumed.
		if (item.activity != null && (item.activity instanceof MessageDetailActivity)) {
			((MessageDetailActivity)item.activity).showMessageMenu(bean);
			return true;
		}
		return false;
	}
}
