/*
 * Maps an image path or URL to a file path inside a fixed hidden cache folder on external storage,
 * creating the folder when it is missing.
 */
package com.solrano.romload.information.framework.util;

import android.os.Environment;

import java.io.File;

/**
 * 图片缓存
 * 
 */
public class ImageCache {

	/**
	 * 通过对应路径返回缓存的地址
	 */
	public String getCachePath(String path) {
		// Keeps only the part after the last "/", so "a/b/c.png" gives "c.png"; with no "/",
		// lastIndexOf returns -1 and the whole string is used. Images with the same file name get
		// the same cache path.
		String imageName = path.substring(path.lastIndexOf("/") + 1);
		// 获取图片的缓存的文件夹
		String imageDir = Environment.getExternalStorageDirectory().getPath()
				+ "/solrano/htc/.cache/";

		// 如果缓存的文件夹不存在就创建他
		File dir = new File(imageDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// 最后拼接缓存文件的路径
		String imagePath = imageDir + imageName;
		System.out.println("imagePath:" + imagePath + " :imageDir: " + imageDir
				+ " :imageName: " + imageName);
		// Only the path is built; whether a file exists there is left to the caller.
		return imagePath;
	}
}
