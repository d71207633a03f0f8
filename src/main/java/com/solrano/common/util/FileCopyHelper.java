/*
 * Copies one file after checks up front and reports the outcome as a boolean instead of an
 * exception.
 */
package com.solrano.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers of the download code.
 */
public class FileCopyHelper {

	/**
	 * Copies src to dst, making dst's folder; an existing dst is replaced only when overwrite is
	 * true. Returns whether the copy was made.
	 */
	public static boolean copyFile(File src, File dst, boolean overwrite) {
		// A missing src, a src that is a directory, or an existing dst without overwrite gives
		// false before anything is touched.
		if (!src.isFile() || (dst.exists() && !overwrite)) {
			return false;
		}
		File parent = dst.getParentFile();
		if (parent != null && !parent.exists()) {
			// If mkdirs fails, opening the output throws FileNotFoundException, which is an
			// IOException, so the method returns false.
			parent.mkdirs();
		}
		try {
			return FileUtils.copy(new FileInputStream(src), new FileOutputStream(dst));
		} catch (IOException e) {
			ConsoleLog.printStackTrace(e);
			return false;
		}
	}
}
