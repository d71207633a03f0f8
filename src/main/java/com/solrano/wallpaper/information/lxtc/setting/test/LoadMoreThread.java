/*
 * Sleeps one second on its own thread, then sends message 1 to the screen's handler, so the rows
 * are added on the handler's thread.
 */
package com.solrano.wallpaper.information.lxtc.setting.test;

/**
 * Stands for a slow load: after a pause it asks the screen's handler (message 1) to show more
 * rows.
 */
class LoadMoreThread extends Thread {
    final ListViewForLoading activity;

    LoadMoreThread(ListViewForLoading activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupt during the pause ends the thread without sending the message, so no
            // rows are added.
            return;
        }
        activity.handler.sendEmptyMessage(1);
    }
}
