/*
 * Handles a tap on a row's cancel-black button. It stores a new DownloadClickListener in the
 * activity's clickListener field, then opens a confirm dialog built from three string resources,
 * passing that listener to the dialog helper.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.util.MessageUtils;
import com.solrano.parts.StringResources;

class FriendCancelBlackListener implements View.OnClickListener {
    final FriendAddViewHolder holder;

    FriendCancelBlackListener(FriendAddViewHolder friendAddViewHolder) {
        this.holder = friendAddViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Kept on the activity as well as handed to the dialog, so each tap replaces the listener
        // stored by an earlier tap.
        this.holder.adapter.activity.clickListener = new DownloadClickListener(this);
        String note = this.holder.adapter.activity.getString(StringResources.friend_dialog_with_btn_confirm_note_add_friend);
        String yes = this.holder.adapter.activity.getString(StringResources.friend_dialog_with_btn_yes_delete_black);
        String no = this.holder.adapter.activity.getString(StringResources.friend_dialog_with_btn_think_again_end_relation);
        MessageUtils.showMessageDialog(this.holder.adapter.activity.context4, this.holder.adapter.activity.clickListener, null, yes, no, note, null);
    }
}
