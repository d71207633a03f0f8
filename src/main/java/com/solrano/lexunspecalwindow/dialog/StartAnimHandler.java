/*
 * Starts a stored animation on a stored view when its message arrives; DialogHelper uses it to
 * play the no-network tip's exit animation after a delay.
 */
package com.solrano.lexunspecalwindow.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;

class StartAnimHandler implements Handler.Callback {

	private final View view;
	private final Animation animation;

	StartAnimHandler(View view, Animation animation) {
		this.view = view;
		this.animation = animation;
	}

	public boolean handleMessage(Message msg) {
		try {
			view.startAnimation(animation);
		} catch (Error e) {
		} catch (Exception e) {
		}

		// Returning false leaves the message to the Handler's own handleMessage as well.
		return false;
	}
}
