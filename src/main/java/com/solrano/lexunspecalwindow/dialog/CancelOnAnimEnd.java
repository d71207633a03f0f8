/*
 * Lets a dialog be cancelled by an outside touch once its enter animation ends, so taps during the
 * slide-in don't close it.
 */
package com.solrano.lexunspecalwindow.dialog;

import android.app.Dialog;
import android.view.animation.Animation;

class CancelOnAnimEnd implements Animation.AnimationListener {

	private final Dialog dialog;

	CancelOnAnimEnd(Dialog dialog) {
		this.dialog = dialog;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		dialog.setCanceledOnTouchOutside(true);
	}
}
