/*
 * Caches the views of one invite row together with the position and user id last bound to it, so
 * the adapter looks up child views once per inflated row. Its single click listener, made in the
 * constructor, is attached to the row's button layout and reads position only when clicked.
 */
package com.solrano.message.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.ViewIds;

class MemberViewHolder {

    ImageView headImage;
    TextView nameView;
    TextView idView;
    int userId;
    int position;
    private LinearLayout removeButtonLayout;
    private View.OnClickListener removeListener;
    // 是否使用留言的分组提示布局
    public View useMessageLayout;
    // 分组提示文字
    public TextView tipsView;
    final InviteMemberAdapter adapter;

    MemberViewHolder(InviteMemberAdapter adapter, View view) {
        this.adapter = adapter;

        this.removeListener = new MemberRemoveClickListener(this);

        this.headImage = (ImageView) view.findViewById(ViewIds.friend_list_add_friend_item_user_head_image);
        this.nameView = (TextView) view.findViewById(ViewIds.friend_list_add_friend_item_user_name);
        this.idView = (TextView) view.findViewById(ViewIds.friend_list_add_friend_item_user_id);

        this.removeButtonLayout = (LinearLayout) view
                .findViewById(ViewIds.friend_list_add_friend_item_cancel_black_button_layout);
        // useMessageLayout and tipsView may be null when the layout lacks those ids; the adapter
        // checks both before use.
        this.useMessageLayout = view.findViewById(ViewIds.friend_list_itme_if_use_message_layout);
        this.tipsView = (TextView) view.findViewById(ViewIds.groups_text_tips_id_friends);
        this.removeButtonLayout.setOnClickListener(this.removeListener);
    }
}
