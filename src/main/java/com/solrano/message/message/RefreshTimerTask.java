/*
 * Runs on the Timer's thread, so it only posts RefreshRunnable to the UI thread, which stops the
 * timer and finishes recording.
 */
package com.solrano.message.message;

import java.util.TimerTask;

/**
 * 刷新计时器任务
 */
class RefreshTimerTask extends TimerTask {
    final MessageDetailActivity activity;

    RefreshTimerTask(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new RefreshRunnable(this));
    }
}
