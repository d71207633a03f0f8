/*
 * Shows the raw text passed from onStateChanged in an auto-dismissing tip dialog with
 * setDelay(3000). Unlike TipsRunnable and OfflineMessageTask, it shows the dialog without checking
 * whether the activity is finishing.
 */
package com.solrano.message.message;

import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;

class ReceiveMessageRunnable implements Runnable {
    final ConversationMessageListener listener;
    private final String text;

    ReceiveMessageRunnable(ConversationMessageListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        AutoDismissDialog autoDismissDialog = new AutoDismissDialog(listener.activity.context, 0.5f, 0.6f, DrawableResources.messager_ico120_tip,
                text);
        autoDismissDialog.setDelay(3000);
        autoDismissDialog.show();
    }
}
