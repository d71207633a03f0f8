/*
 * Background loader that decodes the activity's source file into activity.soundFile and reports
 * progress through the given listener. Every path dismisses the progress dialog first. Failures
 * become runnables posted to the activity's handler for display. On success it posts
 * ShowLoadedRunnable, or finishes the activity if keepLoading was cleared during the load.
 */
package com.solrano.lxsystemmanager.ringtones;

import com.solrano.lxsystemmanager.sound.ProgressListener;
import com.solrano.lxsystemmanager.sound.SoundFile;
import com.solrano.parts.StringResources;

class LoadAudioThread extends Thread {

	private final ProgressListener progressListener;

	final RingtoneEditActivity activity;

	LoadAudioThread(RingtoneEditActivity activity, ProgressListener progressListener) {
		this.activity = activity;
		this.progressListener = progressListener;

	}

	@Override
	public void run() {
		try {
			activity.soundFile = SoundFile.create(activity.sourceFile.getAbsolutePath(),
					progressListener);
			if (activity.soundFile == null) {
				activity.progressDialog.dismiss();
				// A null result is reported by file extension, lowercased. "Song.MP3" gives the
				// read error text followed by "mp3", and a name with no dot gives the no-extension
				// text.
				String[] components = activity.sourceFile.getName().toLowerCase()
						.split("\\.");
				String errorMessage;
				if (components.length < 2) {
					errorMessage = activity.getResources().getString(StringResources.no_extension_error);
				} else {
					errorMessage = activity.getResources().getString(StringResources.read_error) + " " + components[components.length - 1];
				}
				Runnable runnable = new UnsupportedExtensionReporter(this, errorMessage);
				activity.handler.post(runnable);
				return;
			}
		} catch (final Exception e) {
			activity.progressDialog.dismiss();
			e.printStackTrace();

			// The exception text also goes into infoText, when that view exists, alongside the
			// error report.
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					if (activity.infoText != null) {
						activity.infoText.setText(e.toString());
					}
				}
			});
			Runnable runnable = new ReadErrorReporter(this, e);
			activity.handler.post(runnable);
			return;
		}
		activity.progressDialog.dismiss();
		// keepLoading is false after CancelFlagListener has handled a cancel, so the decoded sound
		// is dropped and the activity closes.
		if (activity.keepLoading) {
			Runnable runnable = new ShowLoadedRunnable(this);
			activity.handler.post(runnable);
		} else {
			activity.finish();
		}
	}
}
