package com.solrano.message.util;

import java.io.File;
import java.util.Locale;

/**
 * File helpers of the message screens: removing local attachments and telling their type.
 */
public class FileUtils {

	private static final String[] MEDIA_EXTENSIONS = { "jpg", "jpeg", "png", "gif", "bmp", "webp" };

	/**
	 * Deletes the file, or the folder with everything in it. A null or missing path does nothing.
	 */
	public static void deleteRecursive(String path) {
		if (path == null || path.length() == 0) {
			return;
		}
		deleteRecursive(new File(path));
	}

	private static void deleteRecursive(File file) {
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					deleteRecursive(child);
				}
			}
		}
		file.delete();
	}

	/**
	 * The text after the last dot of the file name, lower case; "" when there is none.
	 */
	public static String getFileExtension(String path) {
		if (path == null) {
			return "";
		}
		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');
		if (dot < 0 || dot == name.length() - 1) {
			return "";
		}
		return name.substring(dot + 1).toLowerCase(Locale.US);
	}

	/**
	 * True for the picture files the message screens can send as images.
	 */
	public static boolean isMediaFile(String path) {
		String ext = getFileExtension(path);
		for (String media : MEDIA_EXTENSIONS) {
			if (media.equals(ext)) {
				return true;
			}
		}
		return false;
	}
}
