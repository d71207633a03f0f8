/*
 * Scan progress listener that reacts only to progress value 21: it removes missing files through
 * the activity's scanner, then forwards 21 to scanCallback.
 */
package com.solrano.sendtopic;

import android.util.Log;

import com.solrano.sendtopic.bitmap.ProgressListener;

class MissingFileCleaner implements ProgressListener {
	final SelResScanTask loader;

	MissingFileCleaner(SelResScanTask a) {
		loader = a;
	}

	@Override
	public void onProgress(int p) {
		if(p ==  21){
			Log.e("deleteData", "开始查找不存在的文件");
			loader.activity.scanner.removeMissingFiles(loader.activity.getApplication(), null);
			Log.e("deleteData", "开始查找end");
			loader.activity.scanCallback.sendEmptyMessage(p);
		}
	}
}
