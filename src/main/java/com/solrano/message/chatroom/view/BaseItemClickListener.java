/*
 * Forwards a tap to the row's handleAttach, passing the attachment bound at construction and the
 * tapped view, so the row decides the outcome.
 */
package com.solrano.message.chatroom.view;

import android.view.View;

import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;

class BaseItemClickListener implements View.OnClickListener {
	final ChatRoomMessageBaseItem item;
	private final ChatroomMsgBeanAttach model;

	BaseItemClickListener(ChatRoomMessageBaseItem item, ChatroomMsgBeanAttach model) {
		this.item = item;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		item.handleAttach(model, v);
	}
}
