/*
 * Opens the message menu for a long-pressed received attachment, passing a copy of the message
 * freshly read from the database.
 */
package com.solrano.message.chatroom.view;

import android.view.View;

import com.solrano.message.chatroom.ChatRoomChatDetailAct;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;

class AttachReceiveLongClickListener implements View.OnLongClickListener {
	final ChatRoomMessageAttachReceiveItem item;
	private final ChatroomMsgBeanAttach attach;

	AttachReceiveLongClickListener(ChatRoomMessageAttachReceiveItem item, ChatroomMsgBeanAttach model) {
		this.item = item;
		attach = model;
	}

	@Override
	public boolean onLongClick(View v) {

		if (item.activity != null) {
			if (item.activity instanceof ChatRoomChatDetailAct) {
				((ChatRoomChatDetailAct) item.activity).showMessageMenu(new ChatroomMsgDao(
						item.context).getOne(attach.itemno));
				// Returns true only after the menu is requested, which consumes the press; in any
				// other host it returns false and the press goes unhandled.
				return true;
			}
		}
		return false;
	}
}
