/*
 * Holds the storage folder paths as mutable public statics, set up at class load for appName
 * "lexunapp" and overwritten by StorageInit.initPaths.
 */
package com.solrano.lexungallery.storage;

import com.solrano.lexungallery.util.StorageUtil;

import java.io.File;

public class StoragePaths {
	/**
	 * The derived paths are concatenated once at class load, so changing appName or basePath alone
	 * leaves them stale; initPaths reassigns each one.
	 */
	static public String basePath = StorageUtil.getStoragePath();
	static public boolean enabled = true;
	static public String appName = "lexunapp";
	static public String relativeDir = "solrano" + File.separator + appName;
	static public String cachePath = basePath + File.separator
			+ relativeDir + File.separator + ".cache";
	
	static public String imagesPath = basePath +File.separator
			+ relativeDir + File.separator+"lexungallery"+File.separator+"solrano_"+appName+"_imgs";
	static public String compressPath = basePath + File.separator
			+ relativeDir + File.separator+"lexungallery"+File.separator + File.separator + ".compress";


}
