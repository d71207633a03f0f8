package com.solrano.message.friend.myapplication;

import android.app.Application;
import android.content.Context;

import com.solrano.common.soft.SoftInfo;
import com.nostra13.universalimageloader.a.a.b.c;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends Application {

	/**
	 * 配置并初始化全局的图片加载器
	 */
	public static void initImageLoader(Context context) {
		// Only the LIFO order is stated by name here; the single-letter builder calls and the c
		// instance are passed as they stand, and the built configuration goes to the process-wide
		// ImageLoader singleton.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.a(3)
				.a()
				.a(
						new c())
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
