/*
 * Holds the list activity so that a click on any view this listener is set on runs that activity's
 * handleBack.
 */
package com.solrano.message.message;

import android.view.View;

/**
 * Click handler that defers to the activity's handleBack.
 */
class ConversationBackClickListener implements View.OnClickListener {
    final MessageConversationList activity;

    ConversationBackClickListener(MessageConversationList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleBack();
    }
}
