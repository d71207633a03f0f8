/*
 * Holds the avatar, name, id and admin badge views of one user row, kept as that row's tag.
 */
package com.solrano.message.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 在线用户列表界面显示
 */
public class ChatRoomUserViewHolder {
	public ImageView avatar = null;
	public TextView nickName = null;
	public TextView userId = null;
	public View adminBadge = null;
}
