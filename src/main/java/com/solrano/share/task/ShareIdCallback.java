/*
 * Receives the id fetched by ShareIdTask, which may be null.
 */
package com.solrano.share.task;

public interface ShareIdCallback {
	void onShareId(String shareId);
}
