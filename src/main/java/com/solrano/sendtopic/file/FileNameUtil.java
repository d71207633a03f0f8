/*
 * Path helpers that split only on '/'; isImagePath relies on the extension rules of
 * FileCategoryHelper.
 */
package com.solrano.sendtopic.file;

/**
 * 从文件路径取名称、标题，判断是否图片
 */
public class FileNameUtil {

	/**
	 * The part after the last '/', e.g. "/sdcard/a/b.jpg" gives "b.jpg"; null gives "".
	 */
	public static String getFileName(String path) {
		if (path == null) {
			return "";
		}
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * The file name without its extension, e.g. "/sdcard/a/b.tar.gz" gives "b.tar".
	 */
	public static String getTitle(String path) {
		String name = getFileName(path);
		int dot = name.lastIndexOf('.');
		// dot > 0 keeps names like '.nomedia' whole instead of returning an empty title.
		return dot > 0 ? name.substring(0, dot) : name;
	}

	public static boolean isImagePath(String path) {
		return FileCategoryHelper.getCategory(path) == FileCategoryHelper.FileCategory.Picture;
	}
}
