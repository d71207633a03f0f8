/*
 * Background loader that reads the files at a given path into the activity's allFiles, then posts
 * message 11 so the handler copies them into the visible list on the main thread.
 */
package com.solrano.sendtopic;

import android.util.Log;

import com.solrano.sendtopic.file.FileLoader;

class FileListRefreshRunnable implements Runnable {
	final AddResActivity activity;
	String path = "";

	public FileListRefreshRunnable(AddResActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void run() {
		Log.e(activity.className, "RefreshFileListThread  start");
		FileLoader.loadFiles(path, activity.allFiles);
		// The message is sent only after loading ends, so the handler sees the full list.
		activity.handler.sendEmptyMessage(11);
		Log.e(activity.className, "RefreshFileListThread  edn :size:" + activity.allFiles.size());
	}

}
