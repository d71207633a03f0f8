/*
 * Sets up the app process at startup: it initialises the shared ImageLoader with a disk cache and
 * default display options, then installs CrashHandler as the default handler for uncaught
 * exceptions. getDisplayOptions builds one options object on first use; it shows the same
 * placeholder while loading and for empty URIs, and caches in memory and on disk. getCacheDirPath
 * resolves the image cache directory, creating it if needed.
 */
package com.solrano.phoneacespecial;

import android.app.Application;
import android.content.Context;

import com.solrano.parts.DrawableResources;
import com.solrano.phoneacespecial.config.ResourceConfig;
import com.solrano.phoneacespecial.util.CrashHandler;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

public class BaseApplication extends Application {
	public static DisplayImageOptions displayOptions;

	public static DisplayImageOptions getDisplayOptions() {
		// Built on first call and reused; displayOptions is public, so a value assigned elsewhere
		// replaces it.
		if (displayOptions == null) {
			displayOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(DrawableResources.default_show_pic_form)
					.showImageForEmptyUri(DrawableResources.default_show_pic_form)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.build();
		}
		return displayOptions;
	}

	public static void initImageLoader(Context context) throws IOException {
		String cacheDirString = getCacheDirPath(context);
		File file = new File(cacheDirString);

		// The cache is capped at 1024 * 1024 * 10 = 10,485,760 bytes, and files are named by an
		// MD5 hash of the image key.
		LruDiskCache discCache = new LruDiskCache(
				file, new Md5FileNameGenerator(), 1024 * 1024 * 10);
		// Three loader threads, plus the shared display options as the default for any display
		// call that passes none.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPoolSize(3)
				.diskCache(discCache).defaultDisplayImageOptions(getDisplayOptions()).build();
		ImageLoader.getInstance()
				.init(config);
	}

	public static String getCacheDirPath(Context context) {
		String cache = null;
		try {
			File cacheDir = StorageUtils
					.getOwnCacheDirectory(context, ResourceConfig.imageCachePath);

			if (!cacheDir.exists()) {
				// The result of mkdirs is ignored; the path is returned whether or not the
				// directory could be created.
				cacheDir.mkdirs();
			}
			cache = cacheDir.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cache;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			initImageLoader(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Installed after the image loader, so an exception thrown during that setup is not routed
		// to this handler.
		Thread.setDefaultUncaughtExceptionHandler(CrashHandler
				.getInstance(getApplicationContext()));
	}

}
