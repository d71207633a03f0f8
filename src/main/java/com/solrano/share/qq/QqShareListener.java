/*
 * Receives the QQ SDK share result and posts a matching runnable to the UI thread of the manager's
 * activity. If that activity is null, the outcome is dropped.
 */
package com.solrano.share.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {
	final QqShareRunnable task;

	QqShareListener(QqShareRunnable task) {
		this.task = task;
	}

	public void onCancel() {
		if (this.task.helper.activity != null)
			this.task.helper.activity
					.runOnUiThread(new QqCancelRunnable(this));
	}

	/**
	 * The response object is not read; only the fact that the share completed is used.
	 */
	public void onComplete(Object response) {
		if (this.task.helper.activity != null) {
			this.task.helper.activity
					.runOnUiThread(new QqCompleteRunnable(this));
		}

	}

	public void onError(UiError e) {
		if (this.task.helper.activity != null)
			this.task.helper.activity.runOnUiThread(new QqErrorRunnable(this));
	}
}
