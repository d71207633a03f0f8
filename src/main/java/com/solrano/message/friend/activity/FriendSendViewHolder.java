/*
 * Caches the views of one friend-picker row and wires its click listeners once, when the row is
 * inflated. The adapter rewrites position and userId on each bind. HeadClickListener and
 * FriendSendItemClickListener read them through this holder at click time.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.ViewIds;

/**
 * 
 * to hold every view of list item element
 * 
 */
public class FriendSendViewHolder {
	/**
	 * Holds one row's views and the data last bound to them.
	 */
	public TextView nameText, nameSuffixText, idText, dividerLine;
	public LinearLayout letterLayout;
	public ImageView headImage;
	public CheckBox checkBox;
	/**
	 * position and userId are rewritten each time the row is rebound, so listeners read the
	 * current row.
	 */
	public int position;
	public int userId;
	/**
	 * Gives the item listener its path to the activity and friendAdapter through adapter.activity.
	 */
	final FriendSendAdapter adapter;
	
	public FriendSendViewHolder(FriendSendAdapter adapter, View v) {
		this.adapter = adapter;
		checkBox = (CheckBox) v.findViewById(ViewIds.friend_list_item_chenck_box);
		nameSuffixText = (TextView) v.findViewById(ViewIds.friend_list_item_user_name_end_part);
		nameText = (TextView) v.findViewById(ViewIds.friend_list_item_user_name);
		idText = (TextView) v.findViewById(ViewIds.friend_list_item_user_id);
		headImage = (ImageView) v.findViewById(ViewIds.friend_list_item_user_head_image);
		letterLayout = (LinearLayout) v.findViewById(ViewIds.friend_list_item_letter_layout);
		dividerLine = (TextView) v.findViewById(ViewIds.friend_list_item_divder_line);
		// The listeners are bound once per inflated view and read the holder's fields at click
		// time.
		headImage.setOnClickListener(new HeadClickListener(this));
		// The item listener goes on the view found by friend_list_item_layout inside v, so only
		// that view's area toggles the check.
		View itemView = v.findViewById(ViewIds.friend_list_item_layout);
		itemView.setOnClickListener(new FriendSendItemClickListener(this));
	}
}
