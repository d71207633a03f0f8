/*
 * Long-press handler for a chat room detail item. When the item's activity is a
 * ChatRoomChatDetailAct, it loads the message row for the attach's itemno through a new
 * ChatroomMsgDao and has the activity show that message's menu.
 */
package com.solrano.message.chatroom.view;

import android.view.View;

import com.solrano.message.chatroom.ChatRoomChatDetailAct;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;

/**
 * Same long press handling as DetailLongClickListener, for a third view of the detail row.
 */
class DetailContainerLongClickListener implements View.OnLongClickListener {
	final ChatRoomMessageDetaiItem item;
	private final ChatroomMsgBeanAttach attach;

	DetailContainerLongClickListener(ChatRoomMessageDetaiItem item, ChatroomMsgBeanAttach model) {
		this.item = item;
		attach = model;
	}

	@Override
	public boolean onLongClick(View v) {

		// When there is no activity, or any other kind, the press does nothing except return
		// false.
		if (item.activity != null) {
			if (item.activity instanceof ChatRoomChatDetailAct) {
				((ChatRoomChatDetailAct) item.activity).showMessageMenu(new ChatroomMsgDao(
						item.context).getOne(attach.itemno));
			}
		}
		// Returning false leaves the event unconsumed.
		return false;
	}
}
