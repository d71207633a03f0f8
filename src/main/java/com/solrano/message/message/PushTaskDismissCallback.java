/*
 * Finishes the PushSettingTask's activity when the success dialog that carries this callback is
 * dismissed.
 */
package com.solrano.message.message;

import com.solrano.message.view.DismissCallback;

/**
 * 弹窗结束后的回调
 */
class PushTaskDismissCallback implements DismissCallback {
	/**
	 * Description: task
	 */
	final PushSettingTask task;

	PushTaskDismissCallback(PushSettingTask task) {
		this.task = task;
	}

	@Override
	public void onDismissed () {
		task.activity.finish();
	}
}
