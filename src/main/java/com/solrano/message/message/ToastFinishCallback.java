/*
 * Closes the detail activity after a state dialog is dismissed, but only in a group chat whose
 * receiverId and userId equal the ids captured for that dialog.
 */
package com.solrano.message.message;

import com.solrano.message.view.DismissCallback;

class ToastFinishCallback implements DismissCallback {
    final ToastRunnable runnable;
    private final int receiverId;
    private final int userId;
    ToastFinishCallback(ToastRunnable runnable, int receiverId, int userId) {
        this.runnable = runnable;
        this.receiverId = receiverId;
        this.userId = userId;
    }

    @Override
    public void onDismissed() {
        // The ids arrive from ToastRunnable, which was given msgCode and operateType, so a
        // one-to-one chat never finishes here.
        if (runnable.receiver.activity.groupChat == 1
                && runnable.receiver.activity.receiverId == receiverId
                && runnable.receiver.activity.userId == userId) {
            runnable.receiver.activity.finish();
        }
    }

}
