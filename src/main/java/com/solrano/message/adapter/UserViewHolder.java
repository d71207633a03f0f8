/*
 * Holds the views of one user row, including the multi-select checkbox that the user check
 * listener updates, together with the adapter that created it; rootView starts null.
 */
package com.solrano.message.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class UserViewHolder 
{
	final MessageUserAdapter adapter;

	// 布局视图
	View rootView = null;
	
	// 多选按钮
	CheckBox checkBox = null;
	
	/**
	 * 用户头像
	 */
	ImageView headView = null; 
	
	/**
	 * 用户昵称
	 */
	TextView nickView = null;
	
	TextView subtitleView = null;
	
	TextView statusView = null;

	/**
	 * 未读消息数
	 */
	TextView unreadCountView = null;

	public UserViewHolder(MessageUserAdapter adapter)
	{
		this.adapter = adapter;
		rootView = null;
	}
	
}
