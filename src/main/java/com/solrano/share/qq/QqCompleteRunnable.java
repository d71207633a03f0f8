/*
 * Shows a long "onComplete" toast on the QQ share manager's activity, reached through
 * listener.task.helper.
 */
package com.solrano.share.qq;

import android.widget.Toast;

class QqCompleteRunnable implements Runnable {
	final QqShareListener listener;

	QqCompleteRunnable(QqShareListener listener) {
		this.listener = listener;
	}

	public void run() {
		Toast.makeText(listener.task.helper.activity, "onComplete",
				Toast.LENGTH_LONG).show();
	}
}
