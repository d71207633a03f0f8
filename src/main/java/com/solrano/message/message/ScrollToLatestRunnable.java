/*
 * Calls the activity's scrollToLatest when run, so the scroll can be posted as a deferred task.
 */
package com.solrano.message.message;

/**
 * 滚动到底部
 */
class ScrollToLatestRunnable implements Runnable {
    final MessageDetailActivity activity;

    ScrollToLatestRunnable(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollToLatest();
    }
}
