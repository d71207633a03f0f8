/*
 * Opens MessageUnreceiveActivity on tap, passing the activity's current user id under the extra
 * key "user_id".
 */
package com.solrano.message.message;

import android.content.Intent;
import android.view.View;

//未接收等图标监听
class UnreceivedClickListener implements View.OnClickListener {
    final MessageConversationList activity;

    UnreceivedClickListener(MessageConversationList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, MessageUnreceiveActivity.class);
        intent.putExtra("user_id", activity.currentUserId);
        activity.startActivity(intent);
    }
}
