/*
 * Null-tolerant wrapper that passes the file's absolute path to FileUtils.deleteRecursive.
 */
package com.solrano.message.util;

import java.io.File;

/**
 * File removal for the web screens' caches.
 */
public class IoUtils {
	/** Deletes the file, or the folder with everything in it. */
	public static void deleteFile(File file) {
		if (file != null) {
			FileUtils.deleteRecursive(file.getAbsolutePath());
		}
	}
}
