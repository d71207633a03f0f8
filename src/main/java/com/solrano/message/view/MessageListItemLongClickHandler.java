/*
 * If the list item's activity is a MessageDetailActivity, a long press opens its message menu for
 * this handler's message.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.message.MessageDetailActivity;

class MessageListItemLongClickHandler implements View.OnLongClickListener {
	
	final MessageListItem item;
	private final MessageBean bean;
		
	MessageListItemLongClickHandler(MessageListItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	@Override
	public boolean onLongClick(View v) {
		if (item.activity != null && item.activity instanceof MessageDetailActivity) {
			((MessageDetailActivity) item.activity).showMessageMenu(bean);
		}
		// The long press is not consumed, so the view's click listener can still run on release.
		return false;
	}
	
}
