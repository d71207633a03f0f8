/*
 * Caches one list row's child views and wires its click, long-click and avatar listeners. The
 * adapter fills the public fields on each bind. The listeners get this holder rather than a fixed
 * friend and read position when they fire, so a recycled row always acts on the friend it
 * currently shows.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.ViewIds;

public class FriendViewHolder {
	public View useMessageLayout;//未使用乐讯的分隔布局
	public TextView tipsText;

	/**
	 * 用户ID
	 */
	public int friendId;
	/**
	 * 当前行
	 */
	public int position;
	/**
	 * 复选框
	 */
	public CheckBox checkBox;

	/**
	 * 好友名称除第一个字符外的部分
	 */
	public TextView userNameEnd;
	/**
	 * 好友名称第一个字符
	 */
	public TextView userNameText;

	/**
	 * 好友ID
	 */
	public TextView userIdText;

	/**
	 * 图像
	 */
	public ImageView headImage;

	/**
	 * 字母布局
	 */
	public LinearLayout letterLayout;

	/**
	 * 分隔线
	 */
	public TextView dividerLine;
	
	/**
	 * Gives the listeners their path to the activity through adapter.activity.
	 */
	final FriendListAdapter adapter;
	
	public FriendViewHolder(FriendListAdapter adapter, View view) {
		this.adapter = adapter;
		useMessageLayout = view.findViewById(ViewIds.friend_list_itme_if_use_message_layout);
		tipsText = (TextView) view.findViewById(ViewIds.groups_text_tips_id_friends);
		checkBox = (CheckBox) view.findViewById(ViewIds.friend_list_item_chenck_box);
		userNameEnd = (TextView) view.findViewById(ViewIds.friend_list_item_user_name_end_part);
		userNameText = (TextView) view.findViewById(ViewIds.friend_list_item_user_name);
		userIdText = (TextView) view.findViewById(ViewIds.friend_list_item_user_id);
		headImage = (ImageView) view.findViewById(ViewIds.friend_list_item_user_head_image);
		letterLayout = (LinearLayout) view.findViewById(ViewIds.friend_list_item_letter_layout);
		dividerLine = (TextView) view.findViewById(ViewIds.friend_list_item_divder_line);
		
		// Listeners are attached once, when the row view is created, and stay with the view when
		// it is recycled.
		headImage.setOnClickListener(new HeadImageClickListener(FriendViewHolder.this));// 头像单击监听器
		View itemLayout = view.findViewById(ViewIds.friend_list_item_layout);
		itemLayout.setOnClickListener(new ItemClickListener(FriendViewHolder.this));
		itemLayout.setOnLongClickListener(new ItemLongClickListener(FriendViewHolder.this));
	}
	
}
