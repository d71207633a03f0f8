/*
 * Holds one black-list row's views and the listeners tied to them. Each holder makes its own click
 * listeners, and they read position back from the holder, so the adapter must refresh position on
 * every bind. Taps on the row or avatar open the user's page, and the cancel button starts the
 * removal confirmation.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.solrano.parts.ViewIds;


class BlackListViewHolder {
	public BlackListViewHolder(BlackListAdapter adapter, View view) {
		this.adapter = adapter;
		this.itemClickListener = new UserItemClickListener(this);
		this.cancelClickListener = new CancelBlackClickListener(this);
		
		headImage = (ImageView)view.findViewById(ViewIds.friend_list_add_friend_item_user_head_image);
		nameText = (TextView)view.findViewById(ViewIds.friend_list_add_friend_item_user_name);
		idText = (TextView)view.findViewById(ViewIds.friend_list_add_friend_item_user_id);
		cancelButton = (Button)view.findViewById(ViewIds.friend_list_black_friend_item_cancel_black_button);
		
		headImage.setOnClickListener(itemClickListener);
		view.setOnClickListener(itemClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
	}
	
	/**
	 * Index into owner.blackUsers, set by the adapter at bind time.
	 */
	public int position;
	public int friendUserId;
	public ImageView headImage;
	public TextView nameText;
	public TextView idText;
	public Button cancelButton;
	View.OnClickListener itemClickListener;
	View.OnClickListener cancelClickListener;
	final BlackListAdapter adapter;
}
