/*
 * Receives the url produced by ShareUrlTask, which may be null.
 */
package com.solrano.share.task;

public interface ShareUrlCallback {
	void onShareUrl(String url);
}
