/*
 * Posted by LoadAudioThread after a successful load, it calls the activity's onSoundFileLoaded on
 * the handler's thread.
 */
package com.solrano.lxsystemmanager.ringtones;

class ShowLoadedRunnable implements Runnable {

	final LoadAudioThread thread;

	ShowLoadedRunnable(LoadAudioThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		this.thread.activity.onSoundFileLoaded();
	}
}
