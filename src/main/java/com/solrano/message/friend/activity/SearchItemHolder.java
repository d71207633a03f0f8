/*
 * Holds the avatar, nickname and id views of one search-result row and attaches a single click
 * listener to the whole row. The adapter refreshes position and userId on every bind. Because the
 * listener reads position from this holder, it follows the current row after recycling.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.ViewIds;

/**
 * 搜索结果单项布局ViewHolder.
 * 
 *
 */
class SearchItemHolder {
	final SearchResultAdapter adapter;
	public int position, userId;
	public ImageView headImage;
	public TextView nickName, idText;
	private View.OnClickListener clickListener;

	SearchItemHolder(SearchResultAdapter adapter, View view) {
		this.adapter = adapter;
		clickListener = new SearchItemClickListener(this);
		headImage = (ImageView) view
				.findViewById(ViewIds.friend_list_search_friend_item_user_head_image);

		nickName = (TextView) view
				.findViewById(ViewIds.friend_list_search_friend_item_user_name);
		idText = (TextView) view
				.findViewById(ViewIds.friend_list_search_friend_item_user_id);

		view.setOnClickListener(clickListener);
	}
}
