/*
 * Runs on the thread started by QzoneShareManager and calls the manager's Tencent client with the
 * bundle and a new QzoneShareListener.
 */
package com.solrano.share.qzone;

import android.os.Bundle;

class QzoneShareRunnable implements Runnable {
	final QzoneShareManager helper;
	private final Bundle params;

	QzoneShareRunnable(QzoneShareManager helper, Bundle params) {
		this.helper = helper;
		this.params = params;
	}

	public void run() {
		helper.tencent.shareToQzone(helper.activity, params, new QzoneShareListener(
				this));
	}
}
