/*
 * Runnable that starts an AnimationDrawable when run and does nothing when given null; the voice
 * click handler posts it through a button so the start runs after the click returns.
 */
package com.solrano.message.chatroom.view;

import android.graphics.drawable.AnimationDrawable;

/**
 * 播放动画
 *
 */
final class AnimationStartRunnable implements Runnable {
	private final AnimationDrawable animation;
	
	@Override
	public void run() {
		if (animation != null) {
			animation.start();
		}
	}
	
	AnimationStartRunnable(
			final RecorderReceiveClickListener recorderReceiveClickListener,
			final AnimationDrawable animation) {
		owner = recorderReceiveClickListener;
		this.animation = animation;
	}
	
	final RecorderReceiveClickListener owner;
}
