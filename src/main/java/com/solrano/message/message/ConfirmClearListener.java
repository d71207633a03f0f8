/*
 * Clears a whole conversation once the user confirms: it loads every stored message for the
 * activity's userId, receiverId and groupChat, deletes their attached files, then deletes the
 * message rows and the session row and closes the activity.
 */
package com.solrano.message.message;

import android.view.View;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.message.util.FileUtils;

import java.util.List;

class ConfirmClearListener implements View.OnClickListener {
    final ClearMessagesClickListener clearListener;

    ConfirmClearListener(ClearMessagesClickListener clearListener) {
        this.clearListener = clearListener;
    }

    @Override
    public void onClick(View v) {
        List<MessageBean> messages = new MessageDao(clearListener.activity.context).queryMessageList(
                clearListener.activity.userId, clearListener.activity.receiverId, clearListener.activity.groupChat);
        // With a null or empty message list nothing is deleted, the session row stays and the
        // activity is not finished.
        if (messages != null && messages.size() > 0) {
            for (MessageBean message : messages) {
                // Only some messages have a file in keep1 that gets removed: msgtype 3 qualifies,
                // msgtype 10 qualifies only with sendstate 10, and msgtype 0 or 1 never does.
                if (message.msgtype > 1 && (message.sendstate == 10 || message.msgtype != 10)) {
                    FileUtils.deleteRecursive(message.keep1);
                }
            }
            new MessageDao(clearListener.activity.context).deleteMessages(clearListener.activity.userId, clearListener.activity.receiverId, clearListener.activity.groupChat);
            new SessionTable(clearListener.activity.context).deleteSession(clearListener.activity.userId, clearListener.activity.receiverId, clearListener.activity.groupChat);
            clearListener.activity.finish();
        }
    }
}
