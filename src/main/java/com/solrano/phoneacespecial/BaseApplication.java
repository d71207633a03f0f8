package com.solrano.phoneacespecial;

import android.app.Application;
import android.content.Context;

import com.solrano.parts.DrawableResources;
import com.solrano.phoneacespecial.config.ResourceConfig;
import com.solrano.phoneacespecial.util.CrashHandler;
import com.nostra13.universalimageloader.a.a.b.c;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.e_2;

import java.io.File;
import java.io.IOException;

public class BaseApplication extends Application {
	public static DisplayImageOptions displayOptions;

	/**
	 * The options are built lazily once and shared. This is not synchronized.
	 */
	public static DisplayImageOptions getDisplayOptions() {
		if (displayOptions == null) {
			displayOptions = new e_2()
					.c(DrawableResources.default_show_pic_form)
					.d(DrawableResources.default_show_pic_form)
					.a(true)
					.b(true)
					.c();
		}
		return displayOptions;
	}

	public static void initImageLoader(Context context) throws IOException {
		String cacheDirString = getCacheDirPath(context);
		File file = new File(cacheDirString);

		com.nostra13.universalimageloader.a.a.a.a.h discCache = new com.nostra13.universalimageloader.a.a.a.a.h(
				file, new c(), 1024 * 1024 * 10);
		ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.h(
				context).a(3)
				.b(discCache).a(getDisplayOptions()).b();
		ImageLoader.getInstance()
				.init(config);
	}

	/**
	 * Returns null if resolving or creating the directory throws. The new File(...) in
	 * initImageLoader would then fail.
	 */
	public static String getCacheDirPath(Context context) {
		String cache = null;
		try {
			File cacheDir = com.nostra13.universalimageloader.b.g
					.a(context, ResourceConfig.imageCachePath);

			if (!cacheDir.exists()) {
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
		// The crash handler is installed after image loader setup, so failures there are not
		// routed to it.
		Thread.setDefaultUncaughtExceptionHandler(CrashHandler
				.getInstance(getApplicationContext()));
	}

}
