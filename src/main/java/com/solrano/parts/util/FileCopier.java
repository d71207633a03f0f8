package com.solrano.parts.util;

import com.solrano.common.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Copies one file to another path, creating the target's folders.
 */
public class FileCopier {

	/**
	 * False when the source can't be read or the target can't be written.
	 */
	public static boolean copyFile(File source, File target) {
		try {
			File parent = target.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			return FileUtils.copy(new FileInputStream(source), new FileOutputStream(target));
		} catch (Exception e) {
			return false;
		}
	}
}
