/*
 * Streams a local picture file into WallpaperManager and reports success as a Boolean without ever
 * throwing: every failure along the way becomes false.
 */
package com.solrano.wallpaper.information.lxtc.setting.service;

import android.app.Activity;
import android.app.WallpaperManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Makes a downloaded picture the phone's wallpaper.
 */
public class WallpaperSetService {
	final Activity activity;

	public WallpaperSetService(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Sets the file at path (the local copy of url) as the wallpaper; false when the file is
	 * missing or the wallpaper could not be set.
	 */
	public Boolean setWallPaper(Activity act, String url, String path) {
		// An empty path, or a file that no longer exists, returns false before WallpaperManager is
		// touched.
		if (TextUtils.isEmpty(path) || !new File(path).exists()) {
			return false;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			WallpaperManager.getInstance(act.getApplicationContext()).setStream(in);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// The stream is closed on every path, and an error while closing is ignored, so it
			// cannot change the result already chosen.
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
