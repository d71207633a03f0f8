/*
 * Callback that DissmissLinearLayout calls with the MotionEvent of each ACTION_DOWN it receives.
 */
package com.solrano.romload.information.lxtc.customerview;

import android.view.MotionEvent;

public interface OnTouchInterceptListener {

	void onTouch(MotionEvent event);

}
