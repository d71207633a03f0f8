package com.solrano.lxsystemmanager.ringtones;

import com.solrano.lxsystemmanager.sound.ProgressListener;

// Reading back the saved file never gets cancelled
class SaveProgressListener implements ProgressListener {
	final SaveRingtoneThread thread;

	SaveProgressListener(SaveRingtoneThread thread) {
		this.thread = thread;
	}

	@Override
	public boolean onProgress(double fractionComplete) {
		// Always continues, whatever fraction is reported, and shows no progress.
		return true;
	}
}
