/*
 * Shows a long "onComplete" toast on the Qzone share manager's activity, reached through
 * listener.task.helper.
 */
package com.solrano.share.qzone;

import android.widget.Toast;

class QzoneCompleteRunnable implements Runnable {
	final QzoneShareListener listener;

	QzoneCompleteRunnable(QzoneShareListener listener) {
		this.listener = listener;
	}

	public void run() {
		Toast.makeText(listener.task.helper.activity, "onComplete",
				Toast.LENGTH_LONG).show();
	}
}
