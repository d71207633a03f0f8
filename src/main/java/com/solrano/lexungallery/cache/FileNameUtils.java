/*
 * Turns a picture's url into the file name of its cached copy.
 */
package com.solrano.lexungallery.cache;

import com.solrano.common.util.Md5Utils;

/**
 * Names the local copy of a picture after its address.
 */
public class FileNameUtils {

	/** the MD5 of the url: one name per address, safe in any folder */
	public static String toFileName(String url) {
		// The name depends only on the url, so the same picture always maps to the same cache
		// file.
		return Md5Utils.md5(url);
	}
}
