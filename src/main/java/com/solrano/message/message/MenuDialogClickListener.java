/*
 * Handles taps in a conversation menu dialog by view id. One item opens the add-to-blacklist
 * dialog, and the other three start MessageDetailTask in modes 2, 1 and 3, each with the single
 * argument 0.
 */
package com.solrano.message.message;

import android.app.Dialog;
import android.view.View;

import com.solrano.parts.ViewIds;

class MenuDialogClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;
    private final Dialog dialog;

    MenuDialogClickListener(MessageDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.message_add_black_id) {
            // Each branch first dismisses the dialog, but only if it is still showing. A tap on a
            // view with any other id does nothing and leaves the dialog open.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            activity.showAddBlackDialog();
        } else if (id == ViewIds.message_modify_tips_id) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            new MessageDetailTask(activity, 2).execute(new Integer[]{0});
        } else if (id == ViewIds.message_modify_receive_notips_id) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            new MessageDetailTask(activity, 1).execute(new Integer[]{0});
        } else if (id == ViewIds.message_shield_friend_id) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            new MessageDetailTask(activity, 3).execute(new Integer[]{0});
        }
    }
}
