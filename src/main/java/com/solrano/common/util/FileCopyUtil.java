/*
 * Turns FileCopyHelper's boolean result into an IOException and always overwrites the target.
 */
package com.solrano.common.util;

import java.io.File;
import java.io.IOException;

/**
 * Copies a file to another path, making the target's folder when needed.
 */
public class FileCopyUtil {
	/**
	 * Copies src to dest. A copy onto the same file leaves it as it is.
	 */
	public static void copyFile(String src, String dest) throws IOException {
		File from = new File(src);
		File to = new File(dest);
		// Canonical paths catch the same file written two ways; copying a file onto itself would
		// truncate src as soon as the output opens.
		if (from.getCanonicalPath().equals(to.getCanonicalPath())) {
			return;
		}
		if (!FileCopyHelper.copyFile(from, to, true)) {
			throw new IOException("copy failed: " + src);
		}
	}
}
