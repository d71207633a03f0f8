/*
 * Dismiss callback for the blacklist success dialog in MessageDetailTask; once the dialog closes
 * it finishes the task's activity.
 */
package com.solrano.message.message;

import com.solrano.message.view.DismissCallback;

/**
 * 加入黑名单弹窗结束的回调
 */
class DialogFinishCallback implements DismissCallback {
	/**
	 * Description: task
	 */
	final MessageDetailTask task;

	DialogFinishCallback(MessageDetailTask task) {
		this.task = task;
	}

	@Override
	public void onDismissed () {
		// 结束Activity
		task.activity.finish();
	}
}
