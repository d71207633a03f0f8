/*
 * Opens a screen for the conversation from the title: for groupChat 1, the group card for
 * receiverId; otherwise, startGroupChat with userId and receiverId.
 */
package com.solrano.message.message;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;

class TitleClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;

    TitleClickListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.groupChat == 1) {
            ActivityLauncher.startGroupCard(activity.context, activity.receiverId);
        } else {
            ActivityLauncher.startGroupChat(activity.context, activity.userId, activity.receiverId);
        }
    }
}
