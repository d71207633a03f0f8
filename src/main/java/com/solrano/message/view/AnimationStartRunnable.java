/*
 * Starts a frame animation when run, so a click handler can post it to a view's UI queue; a null
 * drawable is ignored.
 */
package com.solrano.message.view;

import android.graphics.drawable.AnimationDrawable;

class AnimationStartRunnable implements Runnable {

	final RecorderReceiveClickListener parent;
	private final AnimationDrawable drawable;
	AnimationStartRunnable(RecorderReceiveClickListener parent, 
			AnimationDrawable drawable) {
		this.parent = parent;
		this.drawable = drawable;
	}
	
	@Override
	public void run() {

		if (drawable != null ) {
			drawable.start();
		}
	}
}
