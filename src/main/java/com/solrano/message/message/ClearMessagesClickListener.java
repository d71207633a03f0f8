/*
 * Dismisses the current dialog and opens a confirmation dialog for clearing the conversation with
 * the activity's receiver; confirming is handled by ConfirmClearListener, which gets this listener
 * so it can reach the activity.
 */
package com.solrano.message.message;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.solrano.message.util.MessageUtils;
import com.solrano.parts.StringResources;

class ClearMessagesClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;
    private final Dialog dialog;

    ClearMessagesClickListener(MessageDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        String name = activity.receiveName;
        // When receiveName is null or empty, the numeric receiverId goes into the prompt instead,
        // so the formatted tip never shows a blank name.
        if (name == null || TextUtils.isEmpty(name)) {
            name = activity.receiverId + "";
        }
        MessageUtils.showMessageDialog(activity.context, new ConfirmClearListener(this), null,
                activity.context.getString(StringResources.message_delete_yes_label),
                activity.context.getString(StringResources.message_delete_no_label),
                String.format(activity.context.getString(StringResources.message_clear_message_tips_label), name),
                null);
    }
}
