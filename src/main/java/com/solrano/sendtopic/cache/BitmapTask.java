/*
 * decode must set result; bind supplies key and callback, which LoaderThread reads after decode
 * returns and which setCallback may replace.
 */
package com.solrano.sendtopic.cache;

import android.graphics.Bitmap;

/**
 * One image job of the ImageLoader: decode() fills result on a pool thread, then the bound
 * callback gets it on the main thread.
 */
abstract class BitmapTask {
	final ImageLoader context;
	Bitmap result;
	String key;
	ImageLoadCallback<Bitmap> callback;

	BitmapTask(ImageLoader context) {
		this.context = context;
	}

	abstract void decode();

	void bind(String key, ImageLoadCallback<Bitmap> callback) {
		this.key = key;
		this.callback = callback;
	}
}
