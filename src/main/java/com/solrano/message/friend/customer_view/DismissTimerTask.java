/*
 * Sleeps for the owning dialog's delayMillis and then dismisses it. A zero or negative delay is
 * replaced with 3000 ms and written back into the dialog. Because it blocks while sleeping,
 * TimedNoticeDialog runs it on a new thread. If the sleep is interrupted, the stack trace is
 * printed and the dialog is dismissed at once.
 */
package com.solrano.message.friend.customer_view;

class DismissTimerTask implements Runnable {
    final TimedNoticeDialog dialog;

    DismissTimerTask(TimedNoticeDialog timedNoticeDialog) {
        this.dialog = timedNoticeDialog;
    }

    @Override
    public void run() {
        if (this.dialog.delayMillis <= 0) {
            this.dialog.delayMillis = 3000;
        }
        try {
            Thread.currentThread();
            Thread.sleep(this.dialog.delayMillis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.dialog.dismiss();
    }
}
