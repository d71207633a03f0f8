/*
 * Orders files by last-modified time, oldest first, so that sorting a directory listing puts the
 * oldest files at the front.
 */
package com.solrano.lexungallery.cache;

import java.io.File;
import java.util.Comparator;

/**
 * File 缓存比较器类
 * 
 * 
 */
class FileTimeComparator implements Comparator<File> {
	public int compareLastModified(File f1, File f2) {
		return f1.lastModified() > f2.lastModified() ? 1 : f1.lastModified() == f2
				.lastModified() ? 0 : -1;
	}

	@Override
	public int compare(File arg0, File arg1) {
		return compareLastModified(arg0, arg1);
	}

}
