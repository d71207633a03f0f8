/*
 * Turns upload messages into calls on the service's callback, so the callbacks run on the thread
 * whose Looper the handler was created on. Code 1 carries progress, 2 success and 3 failure; other
 * codes are ignored.
 */
package com.solrano.common.service;

import android.os.Handler;
import android.os.Message;

class UploadHandler extends Handler{

	final UploadService service;
	
	UploadHandler(UploadService uploadService ) {
		this.service = uploadService;
	}
	
	@Override
	public void handleMessage(android.os.Message msg) {
		int msgWhat = msg.what;
		switch (msgWhat) {
		case 1:
			// Both values must be stored as Long, because they are unboxed into the long
			// parameters of onProgress.
			Long postedSize = (Long) msg.getData().get("POSTEDSIZE");
			Long totalSize = (Long) msg.getData().get("TOTALSIZE");
			service.callback.onProgress(postedSize, totalSize);
			break;
		case 2:
			String result = (String) msg.getData().get("RESULT");
			service.callback.onSuccess(result);
			break;
		case 3:
			String failedResult = (String) msg.getData().get("FAILEDRESULT");
			service.callback.onFailure(failedResult);
			break;
		}
	}
}
