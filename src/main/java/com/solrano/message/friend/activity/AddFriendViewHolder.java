/*
 * Finds the row's child views once from the inflated layout and keeps them together with the row's
 * position and user id, which AddFriendAdapter.getView overwrites on every bind. The head image
 * and the whole row get an ItemNoopClickListener. The cancel-black button layout gets a
 * SelectReceiverClickListener built with this holder.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.ViewIds;

/**
 * 
 * to hold every view of list item element
 * 
 */
class AddFriendViewHolder {
	public TextView nameText, idText;
	private LinearLayout cancelBlackButtonLayout;
	public ImageView headImage;
	/**
	 * Rewritten each time the row is bound, so after recycling they describe the latest item
	 * shown.
	 */
	public int position;
	public int userId;
	final AddFriendAdapter adapter;
	private View.OnClickListener cancelClickListener;
	private View.OnClickListener itemClickListener;
	
	
	AddFriendViewHolder(AddFriendAdapter adapter, View v) {
		this.adapter = adapter;
		this.cancelClickListener = new SelectReceiverClickListener(this);
		this.itemClickListener = new ItemNoopClickListener(this);
		// The inflated layout must contain all four ids, or the setOnClickListener calls below
		// fail on a null view.
		headImage = (ImageView) v.findViewById(ViewIds.friend_list_add_friend_item_user_head_image);
		nameText = (TextView) v.findViewById(ViewIds.friend_list_add_friend_item_user_name);
		idText = (TextView) v.findViewById(ViewIds.friend_list_add_friend_item_user_id);
		cancelBlackButtonLayout = (LinearLayout) v.findViewById(ViewIds.friend_list_add_friend_item_cancel_black_button_layout);
		headImage.setOnClickListener(itemClickListener);
		v.setOnClickListener(itemClickListener);
		cancelBlackButtonLayout.setOnClickListener(cancelClickListener);
	}
}
