/*
 * Holds the avatar and nickname views of one group member row.
 */
package com.solrano.message.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class GroupMemberViewHolder
{
	/**
	 * 头像
	 */
	ImageView headView = null;
	
	/**
	 * 昵称
	 */
	TextView nickView = null;
}
