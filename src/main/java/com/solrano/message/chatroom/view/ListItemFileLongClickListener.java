/*
 * Long-press handler for a file in the chat message area. With a ChatRoomChatDetailAct as
 * activity, it reloads the attachment by item number and shows the message menu for it.
 */
package com.solrano.message.chatroom.view;

import android.view.View;

import com.solrano.message.chatroom.ChatRoomChatDetailAct;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;

/**
 * 聊天室消息区域文件长按事件类
 *
 */
final class ListItemFileLongClickListener implements View.OnLongClickListener {

	
	@Override
	public boolean onLongClick(View v) {
		if(item.activity != null){
			if(item.activity instanceof ChatRoomChatDetailAct){
				// A fresh read means the menu reflects the stored state, such as a changed upload
				// state, not the bound copy.
				ChatroomMsgBeanAttach msg = new ChatroomMsgDao(item.context).getOne(attach.itemno);
				((ChatRoomChatDetailAct) item.activity).showMessageMenu(msg);
			}
		}
		// False marks the long press as unhandled, so the view's default behaviour still applies.
		return false;
	}

	final ChatRoomMessageListItem item;
	private final ChatroomMsgBeanAttach attach;
	
	ListItemFileLongClickListener(
			final ChatRoomMessageListItem chatRoomMessageListItem,
			final ChatroomMsgBeanAttach attach) {
		item = chatRoomMessageListItem;
		this.attach = attach;
	}
	
}
