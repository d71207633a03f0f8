/*
 * Callback for OnScrollScrollView, run on the UI thread once scrolling has stopped.
 */
package com.solrano.phoneacespecial.ui.widget;

public interface ScrollStopListener {
    /**
     * 停止滚动时
     */
    void onScrollStop();
}
