/*
 * Orders files by last-modified time, oldest first, through the raw Comparator interface; any
 * argument that is not a File throws ClassCastException on the cast.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import java.io.File;
import java.util.Comparator;

class FileTimeComparator implements Comparator {
	
	@Override
	public int compare(Object filepath_a, Object filepath_b) {
		return compareFiles((File)filepath_a, (File)filepath_b);
	}

	public int compareFiles(File filepath_a, File filepath_b) {
		return filepath_a.lastModified() > filepath_b.lastModified() ? 1 : (filepath_a.lastModified() == filepath_b
				.lastModified() ? 0 : -1);
	}

}
