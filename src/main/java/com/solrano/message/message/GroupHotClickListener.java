/*
 * Opens GroupHotAct from the conversation list's context on tap; unlike the friend-list listener,
 * it lets a failure to start the activity propagate.
 */
package com.solrano.message.message;

import android.content.Intent;
import android.view.View;

import com.solrano.message.group.GroupHotAct;

class GroupHotClickListener implements View.OnClickListener {
    final MessageConversationList activity;

    GroupHotClickListener(MessageConversationList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, GroupHotAct.class);
        activity.startActivity(intent);
    }
}
