package com.solrano.message.chatroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 聊天室显示
 */
public class ChatRoomListViewHolder {
	// 聊天室头像
	public ImageView roomIcon = null;
	// 聊天室名称
	public TextView roomName = null;
	// 聊天室成员数量
	public TextView memberCount = null;
}
