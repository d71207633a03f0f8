/*
 * Passes each upload result to the activity's handler as message 1, so the screen updates on that
 * handler's thread whatever thread reports the result.
 */
package com.solrano.socketuploadfile.test;

import com.solrano.socketuploadfile.UploadListener;
import com.solrano.socketuploadfile.bean.UploadResult;

class ResultForwarder implements UploadListener {
	
	final MainActivity activity;
	
	ResultForwarder(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(UploadResult result) {
		activity.handler.obtainMessage(1, result).sendToTarget();
	}
	
}
