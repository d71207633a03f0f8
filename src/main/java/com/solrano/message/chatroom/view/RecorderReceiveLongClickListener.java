/*
 * Long-press handler for a received voice message. If the activity is a ChatRoomChatDetailAct, it
 * fetches the current attachment by item number and passes it to showMessageMenu.
 */
package com.solrano.message.chatroom.view;

import android.view.View;

import com.solrano.message.chatroom.ChatRoomChatDetailAct;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;

final class RecorderReceiveLongClickListener implements View.OnLongClickListener {

	@Override
	public boolean onLongClick(View arg0) {
		if(item.activity != null){
			if(item.activity instanceof ChatRoomChatDetailAct){
				// The fresh read gives the menu the stored state of the voice message, not the
				// snapshot held by the listener.
				ChatroomMsgBeanAttach msg = new ChatroomMsgDao(item.context).getOne(attach.itemno);
				((ChatRoomChatDetailAct) item.activity).showMessageMenu(msg);
			}
		}
		// False leaves the long press unconsumed, so Android's default handling for the view still
		// runs.
		return false;
	}
	
	

	final ChatRoomMessageRecorderReceiveItem item;
	private final ChatroomMsgBeanAttach attach;
	
	RecorderReceiveLongClickListener(
			final ChatRoomMessageRecorderReceiveItem chatRoomMessageRecorderReceiveItem,
			final ChatroomMsgBeanAttach attach) {
		item = chatRoomMessageRecorderReceiveItem;
		this.attach = attach;
	}



}
