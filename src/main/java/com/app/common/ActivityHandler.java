/*
 * Main-thread handler for the base Activity that sends the first-draw message to onReady and every
 * other message to onMessage.
 */
package com.app.common;

import android.os.Handler;
import android.os.Message;

/**
 * 
 * 专用于activity绘制完页面，发送的消息
 *
 */
class ActivityHandler extends Handler {
	
	final Activity activity;
	
	ActivityHandler(Activity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		// The value -1 is reserved for the message posted by FirstDrawListener, so subclasses must
		// send their own messages with other what values.
		if(-1 == msg.what) {
			// 页面首次绘制后的消息
			activity.onReady();
		} else {
			activity.onMessage(msg.what, msg);
		}
	}
}
