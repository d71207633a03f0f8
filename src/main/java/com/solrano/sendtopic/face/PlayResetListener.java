/*
 * When a togglePlay clip ends, returns the controls to idle: play icon, tap-to-play label and
 * empty progress. It then cancels the VoiceManager's shared timer field, which stops
 * PlayProgressTask, or whichever Timer was assigned to that field last.
 */
package com.solrano.sendtopic.face;

import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.sendtopic.view.CircleProgressBar;

class PlayResetListener implements MediaPlayer.OnCompletionListener {
	
	
	PlayResetListener(VoiceManager vm, ImageButton ib, TextView txt,
			CircleProgressBar cp) {
		super();
		this.voiceManager = vm;
		this.playButton = ib;
		this.statusText = txt;
		this.progressBar = cp;
	}

	final VoiceManager voiceManager;
	
	private final ImageButton playButton;
	
	private final TextView statusText;
	
	private final CircleProgressBar progressBar;

	public void onCompletion(MediaPlayer mp) {
		playButton
				.setImageResource(DrawableResources.public_sqlt_vioce_icon_play);
		statusText.setText("点击播放");
		progressBar.setProgress(0);
		voiceManager.timer.cancel();
	}

}
