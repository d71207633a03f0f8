/*
 * Holds one row of the add-to-black-list results, caching its views and the user last bound to it.
 * The adapter writes position, userId, avatarUrl and nick on each bind. The two click listeners
 * built here keep this holder and read those fields at click time.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.ViewIds;

class AddBlackListViewHolder {

	public ImageView headImage;// 头像

	public TextView nameText;// 姓名

	public TextView idText;// id

	public Button cancelButton;// 取消黑名单

	/**
	 * Index into the activity's userList for the row now shown; the adapter sets it on every bind.
	 */
	int position;

	public int userId;

	public String avatarUrl;
	
	public String nick;

	private View.OnClickListener headClickListener;
	private View.OnClickListener cancelClickListener;
	
	final  AddBlackListAdapter adapter;
	
	public AddBlackListViewHolder(AddBlackListAdapter adapter,View view) {
		this.adapter=adapter;
		// The listeners are made once per holder and read the holder's current fields on click, so
		// recycling needs no rebinding.
		headClickListener = new UserProfileClickListener(this);
		cancelClickListener=new AddBlackButtonClickListener(this);
		
		headImage=(ImageView) view.findViewById(ViewIds.friend_list_add_friend_item_user_head_image);
		nameText=(TextView) view.findViewById(ViewIds.friend_list_add_friend_item_user_name);
		idText=(TextView) view.findViewById(ViewIds.friend_list_add_friend_item_user_id);
		// All four views must exist in the inflated layout, since listeners and text are set on
		// them without null checks.
		cancelButton=(Button) view.findViewById(ViewIds.friend_list_black_friend_item_cancel_black_button);
		
		// image head component add the listener to go to the users' detailed information
		headImage.setOnClickListener(headClickListener);
		// the head image and the users' name be clicked as a whole to go to the
		// users' detailed information
		view.setOnClickListener(headClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
	}

}
