/*
 * Long-press handler that asks a MessageDetailActivity host to show its message menu for the bean.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.message.MessageDetailActivity;

class DetailLongClickListener implements View.OnLongClickListener {
	private final MessageBean bean;
	final MessageDetaiItem item;
	DetailLongClickListener(MessageDetaiItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	public boolean onLongClick(View view) {
		if (item.activity != null && (item.activity instanceof MessageDetailActivity)) {
			((MessageDetailActivity)item.activity).showMessageMenu(bean);
		}
		// Returns false even after the menu request, so the long press is reported as not
		// consumed.
		return false;
	}
}
