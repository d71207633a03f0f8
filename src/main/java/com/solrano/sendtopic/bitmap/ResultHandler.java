/*
 * Runs on the handler's Looper thread and passes the posted bitmap, with the task's view and size,
 * to the task's callback.
 */
package com.solrano.sendtopic.bitmap;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * 把加载好的 bitmap 交给回调
 */
class ResultHandler extends Handler {

	private final LoadThread task;

	ResultHandler(final LoadThread task) {
		this.task = task;
	}

	@Override
	public void handleMessage(Message message) {
		task.callback.onImageLoaded(task.imageView, task.size, (Bitmap) message.obj);
	}
}
