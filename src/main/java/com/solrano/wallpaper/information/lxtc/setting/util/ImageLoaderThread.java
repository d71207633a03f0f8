/*
 * Runs one ImageLoadTask on its own thread, calling load and then postLoad. The finally block
 * removes the url from loader.loadingTasks whether loading succeeded or threw. deliverBitmap
 * replaces the task's callback and ignores null; it changes delivery only if it is called before
 * the delivery task runs.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import android.graphics.Bitmap;

import com.solrano.wallpaper.information.framework.task.SimpleCallback;

/**
 * 在后台线程中执行加载任务，结束后从正在加载的列表中移除
 * 
 */
class ImageLoaderThread extends Thread {
	private String url;

	private ImageLoadTask task;
	final ImageLoader loader;

	public ImageLoaderThread(ImageLoader loader, String url, ImageLoadTask task) {
		super();
		this.loader = loader;
		this.url = url;
		this.task = task;
	}

	public void deliverBitmap(SimpleCallback<Bitmap> callback) {
		if (callback != null && task != null) {
			task.setCallback(callback);
		}
	}

	@Override
	public void run() {
		super.run();
		try {
			if (task != null) {
				task.load();
				task.postLoad();
			}
		} finally {
			if (loader.loadingTasks != null) {
				loader.loadingTasks.remove(url);
			}
		}
	}

}
