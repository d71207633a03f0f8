/*
 * Runnable posted by LoadAudioThread when decoding throws. It shows the read error text with the
 * caught exception through showError, tagged "ReadError".
 */
package com.solrano.lxsystemmanager.ringtones;

import com.solrano.parts.StringResources;

class ReadErrorReporter implements Runnable {
	private final Exception exception;
	final LoadAudioThread thread;

	ReadErrorReporter(LoadAudioThread thread, Exception exception) {
		this.thread = thread;

		this.exception = exception;

	}

	@Override
	public void run() {
		this.thread.activity.showError("ReadError",
				this.thread.activity.getResources().getText(StringResources.read_error),
				this.exception);
	}
}
