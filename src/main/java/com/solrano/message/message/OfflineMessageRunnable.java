/*
 * Shows the offline notice text in a tip dialog on the UI thread; the dialog dismisses itself
 * after two seconds. The dialog is given a DetailLogoutCallback built from this runnable to run
 * when it is dismissed.
 */
package com.solrano.message.message;

import com.solrano.message.frame.service.bean.MessageOffline;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;

class OfflineMessageRunnable implements Runnable {
    final MessageReceiver receiver;
    
    private final MessageOffline offline;
    OfflineMessageRunnable(MessageReceiver receiver, MessageOffline offline) {
        this.receiver = receiver;
        this.offline = offline;
    }

    @Override
    public void run() {
        try {
            // 给用户显示提示
            AutoDismissDialog dialog = new AutoDismissDialog(
                    receiver.activity.context,
                    0.5F,
                    0.0F,
                    DrawableResources.messager_ico120_tip,
                    offline.message);
            dialog.setDelay(2000L);
            dialog.setDismissCallback(new DetailLogoutCallback(this));
            // Skipped while the activity is finishing. Exceptions from building or showing the
            // dialog are only printed.
            if (!receiver.activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
