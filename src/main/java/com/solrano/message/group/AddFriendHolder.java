/*
 * Caches the child views of one search-result row, plus the position and userId last bound to it,
 * and wires the row's click handling once per inflated view.
 */
package com.solrano.message.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.ViewIds;

class AddFriendHolder {

	public TextView userIdText;
	public TextView userName;
	public ImageView headImage;
	public int position;
	public int userId;
	final AddFriendAdapter adapter;
	private View.OnClickListener itemClickListener;
	private View.OnClickListener emptyClickListener;

	AddFriendHolder(AddFriendAdapter adapter, View v) {
		this.adapter = adapter;
		this.itemClickListener = new AddFriendClickListener(this);
		this.emptyClickListener = new AddFriendEmptyClickListener(this);
		this.headImage = (ImageView) v
				.findViewById(ViewIds.friend_list_add_friend_item_user_head_image);
		this.userName = (TextView) v
				.findViewById(ViewIds.friend_list_add_friend_item_user_name);
		this.userIdText = (TextView) v
				.findViewById(ViewIds.friend_list_add_friend_item_user_id);
		// The second setOnClickListener on v replaces the first, so a tap on the row reaches
		// AddFriendClickListener, while the avatar keeps the no-op listener.
		headImage.setOnClickListener(emptyClickListener);
		v.setOnClickListener(emptyClickListener);
		v.setOnClickListener(itemClickListener);

	}

}
