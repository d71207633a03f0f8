/*
 * Callbacks for horizontal swipes from AnimLinearlayoutWebView, one per direction.
 */
package com.solrano.lexunspecalwindow.customerview;

public interface LeftRightScrollListener {

    void onSwipeRight();

    void onSwipeLeft();
}
