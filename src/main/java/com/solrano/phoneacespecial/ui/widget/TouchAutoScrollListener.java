/*
 * Pauses the carousel's auto-scroll while a finger is on it and restarts the timer on release.
 * Returning false lets the pager still handle every touch.
 */
package com.solrano.phoneacespecial.ui.widget;

import android.view.MotionEvent;
import android.view.View;

class TouchAutoScrollListener implements View.OnTouchListener {
    final MyImgScroll pager;

    // 触屏动作停止自动停止
    TouchAutoScrollListener(MyImgScroll pager) {
        super();
        this.pager = pager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event other than UP, including CANCEL, cancels the timer, so a new timer exists
        // only after a lift.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 开启自动滑动
            pager.startAutoScroll();
        } else {
            // 停止自动滑动
            pager.stopAutoScroll();
        }
        return false;
    }
}
