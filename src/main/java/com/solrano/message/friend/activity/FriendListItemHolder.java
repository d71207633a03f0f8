/*
 * Caches the child views of one friend-list row so they can be refilled when the row is reused,
 * and wires two listeners that read back through this holder. The avatar listener reads user and
 * the row listener reads position. Both must therefore match the row currently bound, or a tap
 * acts on the wrong friend.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.message.friendlib.bean.UserBean;

import com.solrano.parts.ViewIds;

public class FriendListItemHolder{
	final PickerFriendListAdapter adapter;
	/**
	 * position and userId describe whichever friend is bound to this view now; they change each
	 * time the view is recycled.
	 */
	public int position, userId;
	public UserBean user;
	public ImageView headImage;
	public TextView nickName, nickEnd, idText, groupTips,dividerLine;
	public CheckBox checkBox;
	public LinearLayout letterLayout;
    public View useMessageLayout;

	public FriendListItemHolder(PickerFriendListAdapter adapter,View view) {
		this.adapter = adapter;
	    useMessageLayout =    view.findViewById(ViewIds.friend_list_itme_if_use_message_layout);
		groupTips = (TextView) view
				.findViewById(ViewIds.groups_text_tips_id_friends);

		checkBox = (CheckBox) view
				.findViewById(ViewIds.friend_list_item_chenck_box);
		nickEnd = (TextView) view
				.findViewById(ViewIds.friend_list_item_user_name_end_part);
		nickName = (TextView) view
				.findViewById(ViewIds.friend_list_item_user_name);
		idText = (TextView) view
				.findViewById(ViewIds.friend_list_item_user_id);
		headImage = (ImageView) view
				.findViewById(ViewIds.friend_list_item_user_head_image);
		letterLayout = (LinearLayout) view
				.findViewById(ViewIds.friend_list_item_letter_layout);
		dividerLine = (TextView) view
				.findViewById(ViewIds.friend_list_item_divder_line);
		// Both listeners keep this holder rather than a fixed user, so after recycling they act on
		// whatever was bound last.
		headImage.setOnClickListener(new AvatarClickListener(this));
		view.findViewById(ViewIds.friend_list_item_layout).setOnClickListener(
				new ItemCheckListener(this));
	}
}
