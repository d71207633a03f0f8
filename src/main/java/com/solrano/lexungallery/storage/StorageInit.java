/*
 * Rebuilds every StoragePaths field from the current storage root and the given appName, using the
 * same folder layout as the static defaults.
 */
package com.solrano.lexungallery.storage;

import com.solrano.lexungallery.util.StorageUtil;

import java.io.File;

public class StorageInit  {

	/**
	 * 初始化Storage路径
	 * @param appName SD卡特殊存储文件夹名称
	 */
	public static void initPaths(String appName){
		// ImageDownloader reads StoragePaths.cachePath on each use, so it sees the new paths only
		// after this runs. For example, appName "demo" gives cachePath root/solrano/demo/.cache.
		StoragePaths.basePath = StorageUtil.getStoragePath();
		StoragePaths.appName = appName;
		StoragePaths.relativeDir = "solrano" + File.separator + StoragePaths.appName;
		StoragePaths.cachePath = StoragePaths.basePath + File.separator
				+ StoragePaths.relativeDir + File.separator + ".cache";
		StoragePaths.imagesPath = StoragePaths.basePath +File.separator
				+ StoragePaths.relativeDir + File.separator + "lexungallery"+File.separator+"solrano_"+ StoragePaths.appName+"_imgs";
		StoragePaths.compressPath = StoragePaths.basePath + File.separator
				+ StoragePaths.relativeDir + File.separator + "lexungallery"+File.separator + File.separator + ".compress";	
	}

}
