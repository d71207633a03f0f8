/*
 * When a playAudio clip finishes, stops the frame animation on the ImageView that started it and
 * resets the animation to its first frame.
 */
package com.solrano.sendtopic.face;

import android.media.MediaPlayer;
import android.widget.ImageView;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
	
	PlayCompletionListener(VoiceManager vm, ImageView imgv) {
		super();
		this.voiceManager = vm;
		this.animView = imgv;
	}

	final VoiceManager voiceManager;
	
	private final ImageView animView;
	@Override
	public void onCompletion(MediaPlayer mp) {
		voiceManager.stopAnimation(animView);
	}

}
