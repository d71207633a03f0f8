/*
 * Long-press handler for an image in the chat message area. If the activity is a
 * ChatRoomChatDetailAct, the attachment is reloaded by item number and handed to showMessageMenu.
 */
package com.solrano.message.chatroom.view;

import android.view.View;

import com.solrano.message.chatroom.ChatRoomChatDetailAct;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;

/**
 * 聊天室消息区域图片长按事件类
 *
 */
final class ListItemImageLongClickListener implements View.OnLongClickListener {

	
	@Override
	public boolean onLongClick(View v) {
		if(item.activity != null){
			if(item.activity instanceof ChatRoomChatDetailAct){
				// Looking the row up again keeps the menu in step with the database rather than
				// with the copy captured at bind time.
				ChatroomMsgBeanAttach msg = new ChatroomMsgDao(item.context).getOne(attach.itemno);
				((ChatRoomChatDetailAct) item.activity).showMessageMenu(msg);
			}
		}
		// Returning false lets Android carry on with its default long-press handling.
		return false;
	}

	final ChatRoomMessageListItem item;
	private final ChatroomMsgBeanAttach attach;
	
	ListItemImageLongClickListener(
			final ChatRoomMessageListItem chatRoomMessageListItem,
			final ChatroomMsgBeanAttach attach) {
		item = chatRoomMessageListItem;
		this.attach = attach;
	}
	
}
