/*
 * Posted with a MessageRelate to show its msg text in an AutoDismissDialog with the tip icon,
 * which closes after 2000 ms. The dialog finishes the activity when closed only if relateUserid is
 * the id of the user who has the screen open.
 */
package com.solrano.message.message;

import com.solrano.message.frame.service.bean.MessageRelate;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;

/**
 * Shows a sync tip; when relateUserid parses to the current user, dismissal finishes the activity.
 */
class DetailRelateRunnable implements Runnable {
    final MessageReceiver receiver;

    private final MessageRelate relate;

    DetailRelateRunnable(MessageReceiver receiver, MessageRelate relate) {
        this.receiver = receiver;
        this.relate = relate;
    }

    @Override
    public void run() {
        // Any failure while the dialog is built or shown is printed and dropped, so nothing thrown
        // ever leaves run().
        try {
            // 给用户显示提示
            AutoDismissDialog dialog = new AutoDismissDialog(
                    receiver.activity.context,
                    0.5F,
                    0.0F,
                    DrawableResources.messager_ico120_tip,
                    relate.msg);
            dialog.setDelay(2000L);
            try {
                // A non-numeric or missing id is ignored and the tip still shows, without the
                // finish callback.
                int tempId = Integer
                        .parseInt(relate.relateUserid);
                // For example, relateUserid "12345" with activity.userId 12345 attaches
                // RelateFinishCallback. Any other number leaves the dialog without a callback.
                if (tempId == receiver.activity.userId) {
                    dialog.setDismissCallback(new RelateFinishCallback(this));
                }

            } catch (Exception ex) {
                // ignor error
            }

            // The dialog is always built but shown only while the activity isn't finishing,
            // because a dialog needs a live activity window.
            if (!receiver.activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
