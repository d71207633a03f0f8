/*
 * UI-thread action for a cancelled Qzone share; its body is empty.
 */
package com.solrano.share.qzone;

class QzoneCancelRunnable implements Runnable {
	final QzoneShareListener listener;

	QzoneCancelRunnable(QzoneShareListener listener) {
		this.listener = listener;
	}

	public void run() {
	}
}
