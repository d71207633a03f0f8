package com.solrano.message.message;

import android.view.View;

/**
 * Click handler that defers to the activity's handleBack.
 */
class ConversationRefreshListener implements View.OnClickListener {
    final MessageConversationList activity;

    ConversationRefreshListener(MessageConversationList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleBack();
    }
}
