/*
 * Path helpers for external storage: getRootPath can be followed directly by a file name, and
 * isFileExists treats a null path as missing.
 */
package com.solrano.sendtopic.face;

import android.os.Environment;

import java.io.File;

/**
 * 存储根目录与文件存在判断
 */
public class DirectoryUtil {

	/** The SD card root, ending with a separator. */
	public static String getRootPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}

	public static boolean isFileExists(String path) {
		return path != null && new File(path).exists();
	}
}
