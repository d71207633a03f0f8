/*
 * Completion listener that stops the voice animation when the MediaPlayer finishes.
 * RecorderReceiveClickListener registers it just before playback, so the animation started for a
 * clip ends with that clip.
 */
package com.solrano.message.chatroom.view;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

/**
 * 停止动画
 *
 */
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	private final AnimationDrawable animation;
	
	@Override
	public void onCompletion(MediaPlayer arg0) {
		// A null animation is skipped, the same guard the start runnable uses.
		if (animation != null) {
			animation.stop();
		}
	}
	
	PlaybackCompletionListener(
			final RecorderReceiveClickListener recorderReceiveClickListener,
			final AnimationDrawable animation) {
		owner = recorderReceiveClickListener;
		this.animation = animation;
	}
	
	final RecorderReceiveClickListener owner;
}
