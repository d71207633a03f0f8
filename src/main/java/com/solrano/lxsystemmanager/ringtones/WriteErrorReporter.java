/*
 * Posted by SaveRingtoneThread after a failed save. It shows the chosen message under the
 * "WriteError" tag with the exception, which is null for a full disk.
 */
package com.solrano.lxsystemmanager.ringtones;

class WriteErrorReporter implements Runnable {
	private final CharSequence message;
	private final Exception exception;
	final SaveRingtoneThread thread;

	WriteErrorReporter(SaveRingtoneThread thread, CharSequence message, Exception exception) {
		this.thread = thread;
		this.message = message;
		this.exception = exception;
	}

	@Override
	public void run() {
		this.thread.activity.showError("WriteError",
				this.message,
				this.exception);
	}
}
