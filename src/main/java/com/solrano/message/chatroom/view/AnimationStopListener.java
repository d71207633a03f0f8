/*
 * Stops a frame animation when the media player reports that playback has finished, so the voice
 * icon stops animating once the audio reaches its end.
 */
package com.solrano.message.chatroom.view;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

class AnimationStopListener implements MediaPlayer.OnCompletionListener {
	final RecorderSendClickListener owner;
	private final AnimationDrawable drawable;

	AnimationStopListener(RecorderSendClickListener owner, AnimationDrawable drawable) {
		this.owner = owner;
		this.drawable = drawable;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		if (drawable != null) {
			drawable.stop();
		}
	}
}
