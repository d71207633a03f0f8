/*
 * Runnable whose run method calls refresh on the IndexView it was constructed with.
 */
package com.app.common.view;

class IndexViewRefreshTask implements Runnable {
    final IndexView indexView;

    IndexViewRefreshTask(IndexView indexView) {
        this.indexView = indexView;
    }

    @Override
    public void run() {
        indexView.refresh();
    }
}
