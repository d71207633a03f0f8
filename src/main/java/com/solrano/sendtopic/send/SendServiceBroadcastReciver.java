/*
 * Handles the broadcast that ends an article send. It marks the service free again, shows a toast
 * on a network error and releases the shared uploader on a stop request, then starts the service
 * again. It writes straight into the service's sending and uploader fields, so it needs the
 * running service instance.
 */
package com.solrano.sendtopic.send;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solrano.common.util.ToastUtils;
import com.solrano.sendtopic.face.PostLog;

/**
 * 接收发表广播的消息，如果是停止的话，主动停止上传并清理
 */
public class SendServiceBroadcastReciver extends BroadcastReceiver {
	/**
	 * Receives the service-wide broadcast; code 8 means network error and keeps the uploader, code
	 * 9 releases it.
	 */
	final SendService service;

	/**
	 * The service is kept so that onReceive can reset its fields directly.
	 */
	public SendServiceBroadcastReciver(SendService service) {
		super();
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("SendService", "MyBroadcastReciver 接受到广播： ");
		PostLog.writeLog("SendServiceMyBroadcastReciver 接受到广播："+ "send over  " + "com.solrano.action.broadcast");
		if (intent.getAction().equals("com.solrano.action.broadcast")) {
			// A broadcast without the extra yields -1, which takes neither branch below.
			int errorCode = intent.getIntExtra("send", -1);
			// Cleared for every code, including -1 from a normal finish, so the next article can
			// start.
			this.service.sending = false;
			if ( errorCode == 8){
				//网络错误时, 不停止发送
				ToastUtils.showShortToast(context, "网络错误，发送失败");
			} else if (errorCode == 9) {
				// The service's uploader reference is cleared right after the release, so the
				// service must obtain a fresh uploader before it uploads again.
				com.solrano.socketuploadfile.UploadManager.release();
				this.service.uploader = null;
				Log.e("SendService", "MyBroadcastReciver 接受到广播：停止上传...article  ");
			}
			// Restarting the service makes onStartCommand launch the next pending article if one
			// is queued.
			context.startService(new Intent(context, SendService.class));
		}
	}
}
