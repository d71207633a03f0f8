/*
 * Passes every touch on the WebView to the activity's gesture detector, so flings and long presses
 * on the page reach the activity. Without a detector the touch is left unconsumed.
 */
package com.solrano.webview;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {
    final WebViewAct activity;

    WebViewTouchListener(WebViewAct activity) {
        this.activity = activity;
    }


    @Override public boolean onTouch(View v, MotionEvent ev) {
        if (activity.gestureDetector != null)
            return activity.gestureDetector.onTouchEvent(ev);
        else
            return false;
    }
}
