/*
 * Posted by LoadAudioThread when decoding yields nothing. It shows the prepared message through
 * showError, paired with a new, empty Exception in place of a caught one.
 */
package com.solrano.lxsystemmanager.ringtones;

class UnsupportedExtensionReporter implements Runnable {
	private final String message;
	final LoadAudioThread thread;

	UnsupportedExtensionReporter(LoadAudioThread thread, String message) {
		this.thread = thread;

		this.message = message;

	}

	@Override
	public void run() {
		this.thread.activity.showError("UnsupportedExtension",
				this.message,
				new Exception());
	}
}
