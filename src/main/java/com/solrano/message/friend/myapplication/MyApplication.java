package com.solrano.message.friend.myapplication;

import android.app.Application;
import android.content.Context;

import com.solrano.common.soft.SoftInfo;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends Application {

	/**
	 * 配置并初始化全局的图片加载器
	 */
	public static void initImageLoader(Context context) {
		// Three loading threads, one cached size per image, MD5 file names, newest task first;
		// the built configuration goes to the process-wide ImageLoader singleton.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(
						new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onCreate() {
		// Called once per process before any activity, so the loader is configured before any
		// screen asks it for an image.
		super.onCreate();
		SoftInfo.init("1");
		initImageLoader(getApplicationContext());
	}

}
