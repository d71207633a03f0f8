/*
 * On any touch of the list it hides the keyboard, then closes one panel: the face grid if it is
 * visible, otherwise the detail panel. Returning false lets the list still handle the touch.
 */
package com.solrano.message.message;

import android.view.MotionEvent;
import android.view.View;

class MessageListTouchListener implements View.OnTouchListener {
    final MessageDetailActivity activity;

    MessageListTouchListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        if (activity.faceGrid.getVisibility() == View.VISIBLE) {
            activity.faceGrid.setVisibility(View.GONE);
        } else if (activity.detailShown) {
            activity.detailMainView.setVisibility(View.GONE);
            activity.detailShown = false;
        }
        return false;
    }
}
