/*
 * Receives the progress values that FileScanner reports during a scan.
 */
package com.solrano.sendtopic.bitmap;

public interface ProgressListener {
	void onProgress(int percent);
}
