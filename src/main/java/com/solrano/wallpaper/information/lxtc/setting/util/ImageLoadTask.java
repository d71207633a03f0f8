/*
 * Base for one image load. A subclass fills bitmap in load(), and postLoad then queues an
 * ImageDeliveryTask on the loader and schedules its dispatch, which caches and delivers the
 * result. url starts empty, so unless it is set, delivery skips the cache. postLoad creates the
 * loader's handler if there is none yet.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import android.graphics.Bitmap;
import android.os.Handler;

import com.solrano.wallpaper.information.framework.task.SimpleCallback;

/**
 * 图片加载任务
 * 
 */
abstract class ImageLoadTask {

	String url;

	Bitmap bitmap;

	SimpleCallback<Bitmap> callback;

	final ImageLoader loader;

	ImageLoadTask(ImageLoader loader) {
		this.loader = loader;
		url = "";
	}

	abstract void load();

	public synchronized void setCallback(SimpleCallback<Bitmap> callback) {
		this.callback = callback;
	}

	public void setUrlAndCallback(String url, SimpleCallback<Bitmap> callback) {
		this.url = url;
		this.callback = callback;
	}

	/**
	 * 发布
	 */
	synchronized void postLoad() {
		if (loader.handler == null) {
			loader.handler = new Handler();
		}
		loader.enqueueTask(new ImageDeliveryTask(this));
		loader.scheduleDispatch(false, 0);
	}
}
