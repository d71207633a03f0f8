/*
 * Stops the voice animation drawable when MediaPlayer reports that playback has completed; with a
 * null drawable, completion does nothing.
 */
package com.solrano.message.view;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

/**
 * 动画停止的响应
 */
class RecorderReceiveAnimationStopListener implements MediaPlayer.OnCompletionListener {

	final RecorderReceiveClickListener parent;
	private final AnimationDrawable drawable;
	RecorderReceiveAnimationStopListener(
			RecorderReceiveClickListener parent, AnimationDrawable drawable) {
		this.parent = parent;
		this.drawable = drawable;
	}
	
	@Override
	public void onCompletion(MediaPlayer player) {
		if (drawable != null) {
			drawable.stop();
		}
	}

}
