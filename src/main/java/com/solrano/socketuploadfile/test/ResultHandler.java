/*
 * Turns a result message into text for the activity's result view.
 */
package com.solrano.socketuploadfile.test;

import android.os.Handler;
import android.os.Message;

import com.solrano.socketuploadfile.bean.UploadResult;

class ResultHandler extends Handler {
	
	final MainActivity activity;
	
	ResultHandler(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		// Only what 1 is handled; other messages are ignored. This runs on the thread that built
		// the handler, the activity's main thread, so setText may be called here.
		switch (msg.what){
		case 1:
			UploadResult result = (UploadResult) msg.obj;
			StringBuilder buffer = new StringBuilder();
			// One field per line, CRLF separated; speed and totalspeed get a b/s suffix, and null
			// string fields print as null.
			buffer.append("localpath:").append(result.localpath)
				.append("\r\nkey:").append(result.key)
				.append("\r\n speed:").append(result.speed).append("b/s")
				.append("\r\n uploadsize:").append(result.uploadsize)
				.append("\r\n totalspeed:").append(result.totalspeed).append("b/s")
				.append("\r\n totaluplaodsize:").append(result.totaluplaodsize)
				.append("\r\n msg:").append(result.msg)
				.append("\r\n prevpath:").append(result.prevpath)
				.append("\r\n actpath:").append(result.actpath);
			activity.resultView.setText(buffer.toString());
			break;
		}
	}
	
}
