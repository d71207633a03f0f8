/*
 * Dismisses a dialog when its exit animation ends, skipping dialogs no longer showing and
 * swallowing any failure from dismiss.
 */
package com.solrano.lexunspecalwindow.dialog;

import android.app.Dialog;
import android.view.animation.Animation;

class DismissOnAnimEnd implements Animation.AnimationListener {

	private final Dialog dialog;

	DismissOnAnimEnd(Dialog dialog) {
		this.dialog = dialog;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
