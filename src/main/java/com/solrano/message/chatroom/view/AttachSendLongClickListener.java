/*
 * Shows the message menu for a long-pressed sent attachment, after reading the message again by
 * item number.
 */
package com.solrano.message.chatroom.view;

import android.view.View;

import com.solrano.message.chatroom.ChatRoomChatDetailAct;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;

class AttachSendLongClickListener implements View.OnLongClickListener {
	final ChatRoomMessageAttachSendItem item;
	private final ChatroomMsgBeanAttach attach;

	AttachSendLongClickListener(ChatRoomMessageAttachSendItem item, ChatroomMsgBeanAttach model) {
		this.item = item;
		attach = model;
	}

	@Override
	public boolean onLongClick(View v) {

		if (item.activity != null) {
			// The menu appears only when the host is a chat detail activity; in any other host
			// nothing shows, but the press is still consumed.
			if (item.activity instanceof ChatRoomChatDetailAct) {
				((ChatRoomChatDetailAct) item.activity).showMessageMenu(new ChatroomMsgDao(
						item.context).getOne(attach.itemno));
			}
		}
		// Returning true consumes the event so no click follows the long press.
		return true;
	}
}
