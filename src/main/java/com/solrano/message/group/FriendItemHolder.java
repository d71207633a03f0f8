/*
 * Caches the child views of one friend row for CreateGroupChatAdapter, together with the position
 * and userId that getView last bound to it. The constructor attaches its listeners once per
 * inflated view. Because they read holder.position when tapped, a recycled view always acts on the
 * row it currently shows.
 */
package com.solrano.message.group;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.ViewIds;

public class FriendItemHolder {

	public View itemLayout;
	public TextView dividerLine;

	public View useMessageLayout;

	public LinearLayout letterLayout;

	public CheckBox checkBox;
	public ImageView headImage;
	public TextView userName;
	public TextView userNameEnd;

	public TextView userIdText;

	/**
	 * Rewritten by each getView; ItemCheckClickListener uses it to index checkedList.
	 */
	public int position;
	public int userId;

	public TextView tipsText;

	final CreateGroupChatAdapter adapter;

	public FriendItemHolder(CreateGroupChatAdapter adapter, View itemView) {
		this.adapter = adapter;
		this.itemLayout = itemView
				.findViewById(ViewIds.friend_list_item_layout);
		this.useMessageLayout = itemView
				.findViewById(ViewIds.friend_list_itme_if_use_message_layout);
		this.tipsText = (TextView) itemView
				.findViewById(ViewIds.groups_text_tips_id_friends);
		this.checkBox = (CheckBox) itemView
				.findViewById(ViewIds.friend_list_item_chenck_box);
		this.userNameEnd = (TextView) itemView
				.findViewById(ViewIds.friend_list_item_user_name_end_part);
		this.userName = (TextView) itemView
				.findViewById(ViewIds.friend_list_item_user_name);
		this.userIdText = (TextView) itemView
				.findViewById(ViewIds.friend_list_item_user_id);
		this.headImage = (ImageView) itemView
				.findViewById(ViewIds.friend_list_item_user_head_image);
		this.letterLayout = (LinearLayout) itemView
				.findViewById(ViewIds.friend_list_item_letter_layout);
		this.dividerLine = (TextView) itemView
				.findViewById(ViewIds.friend_list_item_divder_line);
		// Avatar taps go to AvatarClickListener, which does nothing; taps on itemLayout toggle the
		// row's check through ItemCheckClickListener.
		headImage.setOnClickListener(new AvatarClickListener(this));
		itemLayout.setOnClickListener(new ItemCheckClickListener(this));

	}

}
