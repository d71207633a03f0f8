/*
 * Receives the SDK result of a Qzone share and posts a cancel, complete or error runnable to the
 * UI thread of the manager's activity. If that activity is null, the result is dropped.
 */
package com.solrano.share.qzone;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QzoneShareListener implements IUiListener {
	final QzoneShareRunnable task;

	QzoneShareListener(QzoneShareRunnable task) {
		this.task = task;
	}

	public void onCancel() {
		if (this.task.helper.activity != null)
			this.task.helper.activity
					.runOnUiThread(new QzoneCancelRunnable(this));
	}

	/**
	 * The response object is not read.
	 */
	public void onComplete(Object response) {
		if (this.task.helper.activity != null) {
			this.task.helper.activity
					.runOnUiThread(new QzoneCompleteRunnable(this));
		}

	}

	public void onError(UiError e) {
		if (this.task.helper.activity != null)
			this.task.helper.activity.runOnUiThread(new QzoneErrorRunnable(this));
	}
}
