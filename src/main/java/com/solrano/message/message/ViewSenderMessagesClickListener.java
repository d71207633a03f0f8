/*
 * Closes the dialog and opens, through MessageUtils.openUrl, a web page listing messages by this
 * sender, with receiverId and sendLxt as query parameters.
 */
package com.solrano.message.message;

import android.app.Dialog;
import android.view.View;

import com.solrano.message.util.MessageUtils;

class ViewSenderMessagesClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;
    private final Dialog dialog;

    ViewSenderMessagesClickListener(MessageDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dialog must not be null, because it is dismissed without a check.
        dialog.dismiss();
        String url = "http://msg.example/msglistbysender.aspx?sdid="
                + activity.receiverId + "&lxt=" + activity.sendLxt;
        MessageUtils.openUrl(activity.context, url);
    }
}
