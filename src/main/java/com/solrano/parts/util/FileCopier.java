/*
 * Delegates to FileCopyHelper.copyFile with true as the third argument and returns its result
 * unchanged.
 */
package com.solrano.parts.util;

import com.solrano.common.util.FileCopyHelper;

import java.io.File;

/**
 * Copies one file to another path, creating the target's folders.
 */
public class FileCopier {

	/**
	 * False when the source can't be read or the target can't be written.
	 */
	public static boolean copyFile(File source, File target) {
		return FileCopyHelper.copyFile(source, target, true);
	}
}
