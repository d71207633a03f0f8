/*
 * Starts a voice-message playback animation. The button's image bitmap is cleared first and then
 * the AnimationDrawable starts. A null animation does nothing.
 */
package com.solrano.message.view;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageButton;

class PlayAnimationRunnable implements Runnable {
	private final AnimationDrawable animation;
	private final ImageButton button;
	final VoiceMessageItem item;
	PlayAnimationRunnable(VoiceMessageItem view, AnimationDrawable animation, ImageButton button) {
		item=view;
		this.animation = animation;
		this.button = button;
	}

	public void run() {
		if (animation != null) {
			button.setImageBitmap(null);
			animation.start();
		}
	}
}
