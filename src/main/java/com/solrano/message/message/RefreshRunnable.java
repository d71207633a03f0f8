package com.solrano.message.message;

class RefreshRunnable implements Runnable {
    final RefreshTimerTask task;

    RefreshRunnable(RefreshTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The timer fired, so the recording is ended with 60000 ms passed to onRecordFinished.
        task.activity.stopRefreshTimer();
        task.activity.onRecordFinished(60000L);
    }
}
