/*
 * Starts a frame animation from a pre-draw callback and returns true so that every draw proceeds.
 */
package com.solrano.message.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

class AnimationStarter implements ViewTreeObserver.OnPreDrawListener {
	private final AnimationDrawable drawable;

	AnimationStarter(AnimationDrawable drawable) {
		this.drawable = drawable;
	}

	@Override
	public boolean onPreDraw() {
		drawable.start();
		return true;
	}
}
