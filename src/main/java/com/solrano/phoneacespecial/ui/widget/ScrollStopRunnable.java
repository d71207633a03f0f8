/*
 * Posted by ScrollWatcher to the UI thread. It calls the scroll view's stop listener as that
 * listener stands when it runs.
 */
package com.solrano.phoneacespecial.ui.widget;

class ScrollStopRunnable implements Runnable {
    final ScrollWatcher watcher;

    ScrollStopRunnable(ScrollWatcher watcher) {
        super();
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.scrollView.stopListener.onScrollStop();
    }
}
