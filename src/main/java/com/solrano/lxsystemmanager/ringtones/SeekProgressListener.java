package com.solrano.lxsystemmanager.ringtones;

import com.solrano.lxsystemmanager.sound.ProgressListener;

class SeekProgressListener implements ProgressListener {

	final RingtoneEditActivity activity;

	SeekProgressListener(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	// Updates the progress dialog at most every 100 ms; returns false once loading was cancelled
	@Override
	public boolean onProgress(double fractionComplete) {
		long now = System.currentTimeMillis();
		if (now - activity.lastProgressTime > 100) {
			// e.g. fraction 0.25 with a dialog max of 1000 sets 250.
			activity.progressDialog.setProgress((int) (activity.progressDialog.getMax() * fractionComplete));
			activity.lastProgressTime = now;
		}
		return activity.keepLoading;
	}
}
