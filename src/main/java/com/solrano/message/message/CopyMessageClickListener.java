/*
 * Copies one message's text to the clipboard, first closing the activity's edit dialog and
 * dropping it if it is showing.
 */
package com.solrano.message.message;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.parts.StringResources;

class CopyMessageClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;
    private final MessageBean message;

    CopyMessageClickListener(MessageDetailActivity activity, MessageBean message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (activity.editDialog != null && activity.editDialog.isShowing()) {
            activity.editDialog.dismiss();
            // editDialog is set to null after dismissing, so later checks see no dialog.
            activity.editDialog = null;
        }
        // A message with null or empty content copies nothing and shows no toast.
        if (message != null && message.content != null && !TextUtils.isEmpty(message.content)) {
            // This is the older android.text.ClipboardManager, which has setText. A failure while
            // setting the text is printed and the toast is skipped.
            ClipboardManager cui = (ClipboardManager) activity.context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (cui != null) {
                try {
                    cui.setText(message.content);
                    Toast.makeText(activity.context, StringResources.message_paste_tips, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
