/*
 * Receives upload progress as posted and total counts, then a success or failure result string.
 */
package com.solrano.common.service;

public interface UploadCallback {
	
	public void onProgress(long postedSize,long totalSize);
	public void onSuccess(String result);
	public void onFailure(String failedResult);
}
