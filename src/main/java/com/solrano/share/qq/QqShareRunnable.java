/*
 * Runs on the thread started by QqShareManager and calls the manager's QQShare client with the
 * bundle and a new QqShareListener.
 */
package com.solrano.share.qq;

import android.os.Bundle;

class QqShareRunnable implements Runnable {
	final QqShareManager helper;
	private final Bundle params;

	QqShareRunnable(QqShareManager helper, Bundle params) {
		this.helper = helper;
		this.params = params;
	}

	public void run() {
		helper.shareClient.shareToQQ(helper.activity, params, new QqShareListener(this));

	}
}
