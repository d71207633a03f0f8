/*
 * On any touch it closes the detail and face panels. On release it schedules a delayed scroll to
 * the bottom, and on press it scrolls to the latest message at once.
 */
package com.solrano.message.message;

import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener {
    final MessageDetailActivity activity;

    ListTouchListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.detailShown) {
            activity.detailMainView.setVisibility(View.GONE);
            activity.detailShown = false;
        }
        activity.faceGrid.setVisibility(View.GONE);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.scrollToBottomDelayed();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.scrollToLatest();
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
