/*
 * Base Application that records itself in a static instance and offers static helpers for
 * Universal Image Loader. The helpers build default display options (a loading placeholder with
 * memory and disk caching) and a global loader setup with a 100 MB LRU disk cache. initImageLoader
 * initialises the shared ImageLoader singleton, so it has to run before images are loaded through
 * it.
 */
package com.solrano.parts;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

public class DaquanApplication extends Application {
	/**
	 * Set before super.onCreate, so it already holds the application while the platform's startup
	 * runs.
	 */
	protected static DaquanApplication instance = null;
	public static String sessionKey = "";
	
	/**
	 * Reset to false on each onCreate; nothing shown here sets it to true.
	 */
	protected boolean initialized;
	
	public static  DisplayImageOptions.Builder defaultDisplayOptions() {
		DisplayImageOptions.Builder builder =  new DisplayImageOptions.Builder();
		builder.showImageOnLoading(DrawableResources.default_detail_image)
				.cacheInMemory(true)
				.cacheOnDisk(true);
		return builder;
	}
	
	public static void initImageLoader(Context context) {
		try {
			// The cache directory is solrano/htc/.cache, under whatever location StorageUtils
			// picks for this app.
			File cacheDir = StorageUtils.getOwnCacheDirectory(context.getApplicationContext(),
					"solrano/htc/"
							+ ".cache");
			ImageLoaderConfiguration.Builder config = null;
			// If building the disk cache throws IOException, this stays null and is passed to the
			// builder as it is.
			LruDiskCache diskCache = null;
			try {
				// 磁盘缓存100MB
				diskCache = new LruDiskCache(cacheDir,
						new Md5FileNameGenerator(), 100 * 1024 * 1024);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			DisplayImageOptions options = DaquanApplication.defaultDisplayOptions().build();
			// Three loader threads, one cached size per image in memory, and LIFO order, so the
			// most recently requested images load first.
			config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(3).denyCacheImageMultipleSizesInMemory().diskCache(diskCache)
					.tasksProcessingOrder(QueueProcessingType.LIFO).defaultDisplayImageOptions(options);
			ImageLoaderConfiguration config2 = config.build();
			ImageLoader.getInstance().init(config2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate() {
		instance = this;
		super.onCreate();
		initialized = false;
	}

}
