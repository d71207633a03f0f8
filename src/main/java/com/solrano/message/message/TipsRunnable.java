/*
 * Shows the tips text of a MessageTips parsed in onAlert in an auto-dismissing tip dialog, posted
 * on the UI thread by ConversationMessageListener.
 */
package com.solrano.message.message;

import android.app.Activity;

import com.solrano.message.frame.service.bean.MessageTips;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;

class TipsRunnable implements Runnable {
    final ConversationMessageListener listener;
    private final MessageTips tips;

    TipsRunnable(ConversationMessageListener listener, MessageTips tips) {
        this.listener = listener;
        this.tips = tips;
    }

    @Override
    public void run() {

        // The finishing check applies only when the context is an Activity; any other context
        // always gets the dialog.
        if (listener.activity.context instanceof Activity
                && ((Activity) listener.activity.context).isFinishing()) {
            return;
        }
        AutoDismissDialog autoDismissDialog = new AutoDismissDialog(listener.activity.context, 0.5f, 0f,
                DrawableResources.messager_ico120_tip,
                tips.tips);
        autoDismissDialog.setDelay(2000);
        autoDismissDialog.show();


    }
}
