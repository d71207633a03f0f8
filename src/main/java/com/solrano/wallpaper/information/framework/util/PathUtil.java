/*
 * Builds paths under external storage for saved wallpapers and for a cache folder, creating
 * missing directories as a side effect. typeId 1 selects the Default subfolder, 2 Vertical, and
 * any other value the wallpaper root itself.
 */
package com.solrano.wallpaper.information.framework.util;

import android.os.Environment;

import java.io.File;

public class PathUtil {

	public PathUtil() {

	}

	public static String getWallpaperPath(String url, int typeId) {

		String result = null;
		String subDir = "";
		if (typeId == 1)
			subDir = "Default/";
		else if (typeId == 2)
			subDir = "Vertical/";
		if (url != null && !"".equals(url)) {
			try {
				String pname = url.substring(
						url.lastIndexOf("/") + 1).toString();
				String savePath = Environment.getExternalStorageDirectory()
						.getPath()
						+ "/"
						+ "solrano/htc/wallpaper/"
						+ subDir.trim();
				File fpath = new File(savePath);
				if (!fpath.exists())
					fpath.mkdirs();
				result = savePath + pname ;
			} catch (Exception e) {

				e.printStackTrace();
			}
		} else {

			try {
				String savePath = Environment.getExternalStorageDirectory()
						.getPath()
						+ "/"
						+ "solrano/htc/wallpaper/"
						+ subDir.trim();
				File fpath = new File(savePath);
				if (!fpath.exists())
					fpath.mkdirs();
				// With no URL the directory path itself is returned, ending in a slash, which
				// LocalWallpaperAdapter lists.
				result = savePath;
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
		return result;
	}

	public String getCachePath(String url) {

		String pck = null;
		try {
			String savePath = Environment.getExternalStorageDirectory()
					.getPath()
					+ "/"
					+ "solrano/htc/.cache"
					+ "/";
			String pname = url.substring(
					url.lastIndexOf("/") + 1).toString();
			File fpath = new File(savePath);
			if (!fpath.exists())
				fpath.mkdirs();
			// Drops everything from the first dot, so "b.cache.jpg" becomes "b"; a null URL throws
			// in substring, lands in the catch and returns null.
			pck = savePath + pname.split("\\.")[0];
		} catch (Exception e) {

			pck = null;
			e.printStackTrace();
		}
		return pck;
	}


}
