/*
 * Handler bound to the looper of the thread that built the service. It turns 11 into a success
 * toast and a size broadcast with state 2, and 12 into a failure toast with state 3, both with
 * size -1. Other codes are ignored.
 */
package com.solrano.sendtopic.send;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrano.common.util.ToastUtils;

class SendServiceHandler extends Handler {
	final SendService service;

	SendServiceHandler(SendService service) {
		super();
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Log.e("SendService", "handler msg.what：" + msg.what);
		// 12 发表失败, 11 发表成功
		if (msg.what == 12) {
			SendHelper.sendSizeBroadcast(service, -1, 3);
			ToastUtils.showShortToast(service, "发送失败: " + msg.obj);
		} else if (msg.what == 11) {
			SendHelper.sendSizeBroadcast(service, -1, 2);
			ToastUtils.showShortToast(service, "发送成功");
		}
		
	}
}
