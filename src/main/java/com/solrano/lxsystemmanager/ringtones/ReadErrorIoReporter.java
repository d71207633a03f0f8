/*
 * Runnable posted by SeekTestThread when the media player could not be prepared. On the handler's
 * thread it shows the read error text with the IOException through showError.
 */
package com.solrano.lxsystemmanager.ringtones;

import com.solrano.parts.StringResources;

import java.io.IOException;

class ReadErrorIoReporter implements Runnable {
	private final IOException exception;
	final SeekTestThread thread;

	ReadErrorIoReporter(SeekTestThread thread, IOException exception) {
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
