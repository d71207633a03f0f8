/*
 * getStoragePaths lists readable storage roots, and loadFiles turns one directory into FileItem
 * rows. The rows are built in a private list first and then swapped into the caller's list inside
 * a block locked on that list, so code holding the same lock never sees it half-filled.
 */
package com.solrano.sendtopic.file;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 读取存储器路径和目录中的文件
 */
public class FileLoader {

	/**
	 * The mounted external storage, then the usual second cards that exist on this device.
	 */
	public static List<String> getStoragePaths() {
		List<String> paths = new ArrayList<String>();
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
		}
		// These fixed extra mount points are added only if they are readable directories that are
		// not already listed.
		for (String extra : new String[] { "/mnt/extSdCard", "/mnt/sdcard-ext" }) {
			File dir = new File(extra);
			if (dir.isDirectory() && dir.canRead() && !paths.contains(extra)) {
				paths.add(extra);
			}
		}
		return paths;
	}

	/**
	 * Replaces the list's content with the directory's visible entries, folders first, each group
	 * by name.
	 */
	public static void loadFiles(String path, List<FileItem> files) {
		List<FileItem> result = new ArrayList<FileItem>();
		// listFiles gives null for a missing or unreadable folder, which ends with an empty list.
		File[] children = path == null ? null : new File(path).listFiles();
		if (children != null) {
			Arrays.sort(children, new Comparator<File>() {
				@Override
				public int compare(File a, File b) {
					if (a.isDirectory() != b.isDirectory()) {
						// Folders sort before files, and within each group names compare ignoring
						// case, e.g. 'b' before 'C'.
						return a.isDirectory() ? -1 : 1;
					}
					return a.getName().compareToIgnoreCase(b.getName());
				}
			});
			for (File f : children) {
				if (f.isHidden()) {
					continue;
				}
				FileItem item = new FileItem();
				item.path = f.getAbsolutePath();
				item.name = f.getName();
				item.isDir = f.isDirectory();
				item.date = f.lastModified();
				if (item.isDir) {
					String[] names = f.list();
					// The count includes hidden entries, which the list itself leaves out.
					item.count = names == null ? 0 : names.length;
				} else {
					item.size = f.length();
				}
				result.add(item);
			}
		}
		synchronized (files) {
			files.clear();
			files.addAll(result);
		}
	}
}
