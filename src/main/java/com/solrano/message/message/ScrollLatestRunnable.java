/*
 * Wraps scrollToLatest in a Runnable so the scroll can be posted and run later.
 */
package com.solrano.message.message;

class ScrollLatestRunnable implements Runnable {
    final MessageDetailActivity activity;

    ScrollLatestRunnable(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollToLatest();
    }
}
