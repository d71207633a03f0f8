/*
 * Deletes one message: it closes the edit dialog, removes the row through MessageDao, then updates
 * the on-screen list and removes the message's file.
 */
package com.solrano.message.message;

import android.view.View;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.util.FileUtils;

class DeleteMessageClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;
    private final MessageBean message;

    DeleteMessageClickListener(MessageDetailActivity activity, MessageBean message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.editDialog != null && activity.editDialog.isShowing()) {
                activity.editDialog.dismiss();
                activity.editDialog = null;
            }
            MessageDao md = new MessageDao(activity.context);
            long switcher = md.deleteMessage(message);
            // On -1 the list and the file are left untouched. An exception anywhere in the method
            // is swallowed with the same effect.
            if (switcher != -1) {
                activity.messageList.remove(message);
                activity.messageAdapter.notifyDataSetChanged();
                // This is the same file rule as clearing a conversation: msgtype above 1, and for
                // msgtype 10 only when sendstate is 10.
                if (message.msgtype > 1 && (message.sendstate == 10 || message.msgtype != 10)) {
                    FileUtils.deleteRecursive(message.keep1);
                }
            }
        } catch (Exception e) {
        }
    }
}
