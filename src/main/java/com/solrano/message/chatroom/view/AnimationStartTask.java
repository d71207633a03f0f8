/*
 * Starts a frame animation when run, so a voice-message tap can schedule the start through a
 * view's post queue instead of running it inline.
 */
package com.solrano.message.chatroom.view;

import android.graphics.drawable.AnimationDrawable;

class AnimationStartTask implements Runnable {
	final RecorderSendClickListener owner;
	private final AnimationDrawable drawable;

	AnimationStartTask(RecorderSendClickListener owner, AnimationDrawable drawable) {
		this.owner = owner;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		if (drawable != null) {
			drawable.start();
		}
	}
}
