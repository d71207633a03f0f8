/*
 * UI-thread action for a cancelled QQ share; its body is empty.
 */
package com.solrano.share.qq;

class QqCancelRunnable implements Runnable {
	final QqShareListener listener;

	QqCancelRunnable(QqShareListener listener) {
		this.listener = listener;
	}

	public void run() {
	}
}
