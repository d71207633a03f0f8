/*
 * Shows the text of a MessageTips in a tip-icon AutoDismissDialog on the receiver's activity, with
 * no dismiss callback.
 */
package com.solrano.message.message;

import com.solrano.message.frame.service.bean.MessageTips;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;

/**
 * Shows a plain alert tip for 2 seconds unless the activity is finishing.
 */
class DetailTipsRunnable implements Runnable {
    final MessageReceiver receiver;

    private final MessageTips tips;

    DetailTipsRunnable(MessageReceiver receiver, MessageTips tips) {
        this.receiver = receiver;
        this.tips = tips;
    }

    @Override
    public void run() {
        // Failures are printed and swallowed, so a dialog that can't be built never throws out of
        // the posted runnable.
        try {
            // 给用户显示提示
            AutoDismissDialog dialog = new AutoDismissDialog(
                    receiver.activity.context,
                    0.5F,
                    0.0F,
                    DrawableResources.messager_ico120_tip,
                    tips.tips);
            dialog.setDelay(2000L);
            // A finishing activity has no usable window for the dialog, so the dialog is then
            // skipped.
            if (!receiver.activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
