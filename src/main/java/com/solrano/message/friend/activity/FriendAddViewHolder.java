/*
 * Caches the views of one add-friend row and wires three click listeners once, when the row view
 * is first inflated. The listeners sit on the head image, on the cancel-black layout and on the
 * whole row. Each listener is given the holder itself, so at click time it sees the friendUserId
 * and position that the adapter last bound.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.ViewIds;

class FriendAddViewHolder {
    final FriendAddAdapter adapter;
    private View.OnClickListener cancelBlackListener;
    private LinearLayout cancelBlackLayout;
    /**
     * The adapter rewrites this and position on every bind, so they always describe the user now
     * on screen in this row.
     */
    int friendUserId;
    ImageView headImage;
    private View.OnClickListener headClickListener;
    TextView idText;
    private View.OnClickListener itemClickListener;
    TextView nameText;
    int position;

    FriendAddViewHolder(FriendAddAdapter friendAddAdapter, View view) {
        this.adapter = friendAddAdapter;
        this.itemClickListener = new FriendAddItemClickListener(this);
        this.headClickListener = new FriendAddHeadClickListener(this);
        this.cancelBlackListener = new FriendCancelBlackListener(this);
        this.headImage = (ImageView) view.findViewById(ViewIds.friend_list_add_friend_item_user_head_image);
        this.nameText = (TextView) view.findViewById(ViewIds.friend_list_add_friend_item_user_name);
        this.idText = (TextView) view.findViewById(ViewIds.friend_list_add_friend_item_user_id);
        this.cancelBlackLayout = (LinearLayout) view.findViewById(ViewIds.friend_list_add_friend_item_cancel_black_button_layout);
        this.headImage.setOnClickListener(this.headClickListener);
        this.cancelBlackLayout.setOnClickListener(this.cancelBlackListener);
        view.setOnClickListener(this.itemClickListener);
    }
}
