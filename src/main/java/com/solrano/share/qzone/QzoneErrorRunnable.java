/*
 * Shows a long "onError" toast on the Qzone share manager's activity, reached through
 * listener.task.helper.
 */
package com.solrano.share.qzone;

import android.widget.Toast;

class QzoneErrorRunnable implements Runnable {
	final QzoneShareListener listener;

	QzoneErrorRunnable(QzoneShareListener listener) {
		this.listener = listener;
	}

	public void run() {
		Toast.makeText(listener.task.helper.activity, "onError",
				Toast.LENGTH_LONG).show();
	}
}
