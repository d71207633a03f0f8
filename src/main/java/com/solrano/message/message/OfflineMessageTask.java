/*
 * Runs on the UI thread for onNotice and shows the offline message text in an auto-dismissing
 * dialog. Its dismiss callback is LogoutCallback, which then logs the user out.
 */
package com.solrano.message.message;

import com.solrano.message.frame.service.bean.MessageOffline;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;

class OfflineMessageTask implements
        Runnable {
    final ConversationMessageListener listener;
    private final MessageOffline offline;

    OfflineMessageTask(ConversationMessageListener listener, MessageOffline messageOffline) {
        this.listener = listener;
        this.offline = messageOffline;
    }

    @Override
    public void run() {
        AutoDismissDialog autoDismissDialog = new AutoDismissDialog(listener.activity.context,
                0.5f, 0f, DrawableResources.messager_ico120_tip,
                offline.message);
        autoDismissDialog.setDelay(2000);
        autoDismissDialog
                .setDismissCallback(new LogoutCallback(this));
        // A finishing activity gets no dialog; onNotice already cleared the session data before
        // posting this runnable.
        if (!listener.activity.isFinishing()) {
            autoDismissDialog.show();
        }
    }
}
