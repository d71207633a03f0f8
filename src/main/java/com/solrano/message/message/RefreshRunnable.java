package com.solrano.message.message;

class RefreshRunnable implements Runnable {
    final RefreshTimerTask task;

    RefreshRunnable(RefreshTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The timer fired, so the recording is ended with 60000 ms passed to finishRecording.
        task.activity.stopRefreshTimer();
        task.activity.finishRecording(60000L);
    }
}
