/*
 * Holds the title, file name, output file and format of a finished save, and passes them to the
 * activity's onRingtoneSaved when run. SaveRingtoneThread posts it to the activity's handler, so
 * that call is made away from the saving thread.
 */
package com.solrano.lxsystemmanager.ringtones;

import java.io.File;

class FinishSaveRunnable implements Runnable {
	private final CharSequence title;
	private final String filename;
	private final File outPath;
	private final int formatType;

	final SaveRingtoneThread thread;

	FinishSaveRunnable(SaveRingtoneThread thread, CharSequence title, String filename, File outPath, int formatType) {
		this.thread = thread;

		this.title = title;
		this.filename = filename;
		this.outPath = outPath;
		this.formatType = formatType;
	}
	
	@Override
	public void run() {
		this.thread.activity.onRingtoneSaved(this.title,
				this.filename,
				this.outPath,
				this.formatType);
	}
}
