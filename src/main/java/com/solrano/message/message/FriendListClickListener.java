/*
 * Opens FriendListActivity from the conversation list on tap; any exception from starting it is
 * caught and printed, so the click never crashes the list.
 */
package com.solrano.message.message;

import android.content.Intent;
import android.view.View;

import com.solrano.message.friend.activity.FriendListActivity;

class FriendListClickListener implements View.OnClickListener {
    final MessageConversationList activity;

    FriendListClickListener(MessageConversationList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(activity, FriendListActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
