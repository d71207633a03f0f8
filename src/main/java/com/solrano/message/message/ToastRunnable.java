/*
 * Shows a state message in a tip dialog that dismisses itself after three seconds.
 * ToastFinishCallback then decides from the two stored ids whether to close the activity.
 */
package com.solrano.message.message;

import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;

class ToastRunnable implements Runnable {
    final MessageReceiver receiver;
    
    private final String text;
    private final int receiverId;
    private final int userId;
    ToastRunnable(MessageReceiver receiver, String text, int receiverId, int userId) {
        this.receiver = receiver;
        this.text = text;
        this.receiverId = receiverId;
        this.userId = userId;
    }

    @Override
    public void run() {
        // Runs on the UI thread via MessageReceiver.onStateChanged. Unlike the offline runnable,
        // it has no isFinishing check and no try block.
        AutoDismissDialog dialog = new AutoDismissDialog(
                receiver.activity.context,
                0.5F,
                0.6F,
                DrawableResources.messager_ico120_tip,
                text);
        dialog.setDelay(3000L);
        dialog.setDismissCallback(new ToastFinishCallback(this, receiverId, userId));
        dialog.show();
    }

}
