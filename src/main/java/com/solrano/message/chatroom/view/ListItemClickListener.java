/*
 * Click handler for a chat list item that asks the ChatroomApi singleton to retry sending its
 * attachment.
 */
package com.solrano.message.chatroom.view;

import android.view.View;

import com.solrano.message.lexunframemessageback.ChatroomApi;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;

final class ListItemClickListener implements View.OnClickListener {
	
	final ChatRoomMessageListItem item;
	private final ChatroomMsgBeanAttach attach;
	
	ListItemClickListener(
			final ChatRoomMessageListItem chatRoomMessageListItem,
			final ChatroomMsgBeanAttach attach) {
		item = chatRoomMessageListItem;
		this.attach = attach;
	}

	@Override
	public void onClick(View v) {
		// The attachment captured at construction is passed as is, without a reload from the DAO,
		// so retrySend sees its fields as they were when the listener was built.
		ChatroomApi.getInstance(item.context).retrySend(attach);
	}
	
}
