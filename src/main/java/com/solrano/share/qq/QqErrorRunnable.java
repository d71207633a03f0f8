/*
 * Shows a long "onError" toast on the QQ share manager's activity, reached through
 * listener.task.helper.
 */
package com.solrano.share.qq;

import android.widget.Toast;

class QqErrorRunnable implements Runnable {
	final QqShareListener listener;

	QqErrorRunnable(QqShareListener listener) {
		this.listener = listener;
	}

	public void run() {
		Toast.makeText(listener.task.helper.activity, "onError",
				Toast.LENGTH_LONG).show();
	}
}
