/*
 * One-shot pre-draw listener that tells its activity when the window is first drawn by posting
 * message -1 to the activity's uiHandler.
 */
package com.app.common;

import android.view.ViewTreeObserver;

class FirstDrawListener implements ViewTreeObserver.OnPreDrawListener {
	boolean firstDraw;
	final Activity activity;
	
	FirstDrawListener(Activity activity) {
		this.activity = activity;
		this.firstDraw = true;
	}
	
    /**
     * Returning true always lets the draw proceed. The listener stays registered, but the
     * firstDraw flag makes every later call do nothing.
     */
    public boolean onPreDraw() {
    	if(this.firstDraw) {
    		this.firstDraw = false;
			// The 1 ms delay queues onReady after the current draw pass, instead of running it
			// inside the pre-draw callback.
			activity.uiHandler.sendEmptyMessageDelayed(-1, 1);
    	}
        return true;
    }
}
