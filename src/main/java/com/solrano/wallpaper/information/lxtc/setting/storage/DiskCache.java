/*
 * Gets a picture's bitmap for a url by delegating to ResultParser.loadBitmap, whose
 * FrameworkException reaches the caller unchanged.
 */
package com.solrano.wallpaper.information.lxtc.setting.storage;

import android.app.Activity;
import android.graphics.Bitmap;

import com.solrano.wallpaper.information.framework.exception.FrameworkException;
import com.solrano.wallpaper.information.framework.model.ResultParser;

/**
 * The image loader's source for pictures not yet on disk: fetches the url, which also leaves its
 * file in the disk cache (PathUtil.getCachePath) and the bitmap in BitmapCache.
 */
public class DiskCache {
	final Activity activity;

	public DiskCache(Activity activity) {
		this.activity = activity;
	}

	public Bitmap get(String url) throws FrameworkException {
		// A new ResultParser is made for every call, so this class keeps no state between loads.
		return new ResultParser().loadBitmap(url);
	}
}
