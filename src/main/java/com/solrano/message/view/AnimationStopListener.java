/*
 * Completion callback for a media player that ends a voice-message playback animation by setting a
 * fixed frame image back on the button and stopping the drawable.
 */
package com.solrano.message.view;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageButton;

import com.solrano.parts.DrawableResources;

class AnimationStopListener implements android.media.MediaPlayer.OnCompletionListener {
	private final AnimationDrawable animation;
	private final ImageButton button;
	final VoiceMessageItem item;
	AnimationStopListener(VoiceMessageItem item, AnimationDrawable animation, ImageButton button) {
		this.item = item;
		this.animation = animation;
		this.button = button;
	}

	public void onCompletion(MediaPlayer mediaplayer) {
		// When the animation is null, the button is left as it is.
		if (animation != null) {
			button.setImageResource(DrawableResources.messager_ico48_myrecord_frame3);
			animation.stop();
		}
	}
}
