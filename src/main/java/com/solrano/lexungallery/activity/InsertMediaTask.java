/*
 * Registers a saved image with the external media store on a background thread, by inserting a row
 * whose data column is the save task's target path.
 */
package com.solrano.lexungallery.activity;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

class InsertMediaTask implements Runnable {

	final SaveImageTask task;

	InsertMediaTask(SaveImageTask saveImageTask) {
		this.task = saveImageTask;
	}

	@Override
	public void run() {
		try {
			ContentValues values = new ContentValues();
			Uri uri = MediaStore.Images.Media
					.getContentUri("external");
			values.put("_data", task.targetPath);
			task.activity.getContentResolver().insert(uri,
					values);
		} catch (Exception e) {
		}
	}
}
