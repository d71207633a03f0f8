/*
 * Holds one search-result row's views and the state its click handlers read: the adapter, the
 * bound position and the user id. The constructor finds the head image, name and id views. It
 * attaches a head-image listener and a whole-row listener, both given this holder.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.ViewIds;

/**
 * 好友列表项ViewHolder
 *
 */
class SearchFriendViewHolder{
	final SearchFriendListAdapter adapter;
	SearchFriendViewHolder(SearchFriendListAdapter adapter,View view){
		this.adapter = adapter;
		// One listener pair per holder; both read the holder's position when clicked, so they
		// follow view recycling.
		itemClickListener = new FriendItemClickListener(this);
		headImage = (ImageView)view.findViewById(
				ViewIds.friend_list_search_friend_item_user_head_image);
		nameView = (TextView)view.findViewById(
				ViewIds.friend_list_search_friend_item_user_name);
		idView = (TextView)view.findViewById(
				ViewIds.friend_list_search_friend_item_user_id);
		headImage.setOnClickListener(new FriendHeadClickListener(this));
		view.setOnClickListener(itemClickListener);
	}
	public int userId;
	public int position;
	public TextView nameView;
	public TextView idView;
	public ImageView headImage;
	private View.OnClickListener itemClickListener;
}
