/*
 * Turns upload results into messages for UpdateUserinfoActivity's handler: uploadstate 2 posts
 * message 2, otherwise an isok of -1 posts message 3.
 */
package com.solrano.login;

import android.os.Message;

import com.solrano.common.util.ConsoleLog;
import com.solrano.socketuploadfile.UploadListener;
import com.solrano.socketuploadfile.bean.UploadResult;

class UploadResultCallback implements UploadListener {
	final UpdateUserinfoActivity activity;

	UploadResultCallback(UpdateUserinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(UploadResult result) {
		ConsoleLog.println("进UCallBack:"+"State=" + result.uploadstate);
		if (2 == result.uploadstate) {
			// 上传完成

			Message msg = this.activity.handler.obtainMessage(2,
					result);
			msg.sendToTarget();
		} else if (result.isok == -1) {
			Message msg = this.activity.handler.obtainMessage(3,
					result);
			msg.sendToTarget();
		}
	}
}
