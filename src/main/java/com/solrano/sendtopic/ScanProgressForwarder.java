/*
 * Scan progress listener that passes every progress value unchanged to the activity's scanCallback
 * as an empty message.
 */
package com.solrano.sendtopic;

import com.solrano.sendtopic.bitmap.ProgressListener;

class ScanProgressForwarder implements ProgressListener {
	final SelResScanTask loader;

	ScanProgressForwarder(SelResScanTask a) {
		loader = a;
	}

	@Override
	public void onProgress(int p) {
		loader.activity.scanCallback.sendEmptyMessage(p);
	}
}
