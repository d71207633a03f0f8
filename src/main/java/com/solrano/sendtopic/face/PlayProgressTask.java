/*
 * Runs every 100 ms during togglePlay playback. Each run adds one to the VoiceManager's playTicks
 * and pushes that value to the circular progress bar from the timer thread.
 */
package com.solrano.sendtopic.face;

import com.solrano.sendtopic.view.CircleProgressBar;

import java.util.TimerTask;

class PlayProgressTask extends TimerTask {

	PlayProgressTask(VoiceManager vm, CircleProgressBar cp) {
		super();
		this.voiceManager = vm;
		this.progressBar = cp;
	}

	final VoiceManager voiceManager;

	private final CircleProgressBar progressBar;

	public void run() {
		voiceManager.playTicks++;
		progressBar.setProgressNotInUiThread(voiceManager.playTicks);
	}
}
