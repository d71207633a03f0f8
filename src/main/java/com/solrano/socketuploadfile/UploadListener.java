/*
 * Callback interface that delivers one UploadResult per onResult call.
 */
package com.solrano.socketuploadfile;

import com.solrano.socketuploadfile.bean.UploadResult;

public interface UploadListener {
	void onResult(UploadResult result);
}
