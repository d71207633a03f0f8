/*
 * Static file helpers: recursive delete, reading the extension, an image-extension check, and
 * reading a small text file from the message folder as UTF-8.
 */
package com.solrano.message.util;

import android.content.Context;

import com.solrano.message.resource.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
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
		// An empty path is skipped the same way as a null one.
		if (path == null || path.length() == 0) {
			return;
		}
		deleteRecursive(new File(path));
	}

	private static void deleteRecursive(File file) {
		// Children are deleted first because File.delete fails on a non-empty folder. An
		// unreadable folder lists as null and goes straight to its own delete. Failures are
		// ignored.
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
		// Only the name is searched, so dots in folder names don't count. "a/b/Photo.JPG" gives
		// "jpg", while "file." and "README" give "".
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
		// An exact compare is enough because getFileExtension already lowers the case.
		for (String media : MEDIA_EXTENSIONS) {
			if (media.equals(ext)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The text of the named file in the message folder (<storage>/solrano/public_msg_friend),
	 * trimmed; "" when there is none.
	 */
	public static String readFriendMsgFile(Context context, String fileName) {
		File file = new File(MessageUtils.getCacheDirectory(context) + File.separator + StoragePaths.rootDir,
				fileName);
		if (!file.isFile()) {
			return "";
		}
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				// The buffer is the file's full length, so this suits small files only. Reading
				// stops when the buffer is full or the stream ends, and only the bytes read are
				// decoded.
				byte[] data = new byte[(int) file.length()];
				int off = 0;
				for (int n; off < data.length && (n = in.read(data, off, data.length - off)) > 0;) {
					off += n;
				}
				return new String(data, 0, off, "UTF-8").trim();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any read or decode failure gives "", the same as a missing file.
			return "";
		}
	}
}
