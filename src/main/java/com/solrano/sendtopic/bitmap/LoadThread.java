/*
 * Loads one image in the background for an ImageLoader and hands it to the callback on the thread
 * that created the task. It first waits while the loader is paused, then checks the loader's size
 * range. A network image is downloaded to a timestamped file whose path is remembered in the
 * loader's savedPaths for reuse; a local path is decoded directly through BitmapCache. A non-null
 * bitmap is posted through ResultHandler.
 */
package com.solrano.sendtopic.bitmap;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.solrano.sendtopic.face.DirectoryUtil;

import java.io.File;

public class LoadThread extends Thread {

	public boolean fromNetwork;
	ImageView imageView;
	public Integer size;
	public String keyPrefix;
	public String url;
	public Integer width;
	public Integer height;
	public ImageCallback callback;
	final ImageLoader loader;
	/**
	 * ResultHandler calls the no-argument Handler constructor, which binds it to the Looper of the
	 * thread building this task, so the task must be built on a Looper thread such as the UI
	 * thread.
	 */
	final Handler handler = new ResultHandler(this);

	public LoadThread(final ImageLoader loader, ImageView imageView, int size, String keyPrefix, String url, ImageCallback callback, int width, int height, boolean fromNetWorkFile) {
		super();
		this.loader = loader;
		this.callback = callback;
		this.url = url;
		this.width = width;
		this.size = size;
		this.height = height;
		this.fromNetwork = fromNetWorkFile;
		this.keyPrefix = keyPrefix;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		// running is read under the lock that resume() notifies under, so its wake-up is not missed.
		synchronized (loader.lock) {
			if (!loader.running) {
				try {
					loader.lock.wait();
				} catch (InterruptedException e) {
				}
			}
		}
		// Only load while running and when the size is within the allowed
		// range (or range checking is off)
		if (loader.running && (loader.unlimitedRange || (size <= loader.maxSize && size >= loader.minSize))) {
			Bitmap bitmap = null;
			Log.w("loadthread:", "load image   mImageUrl....." + url);
			if (fromNetwork) {
				String savePath = loader.savedPaths.get(url);
				if (TextUtils.isEmpty(savePath) || !DirectoryUtil.isFileExists(savePath)) {
					savePath = DirectoryUtil.getRootPath() + "solrano/htc/httpimg" + File.separator + System.currentTimeMillis() + ".png";
					Log.e("loadthread:", "load http image saveUrl....." + savePath);
					bitmap = loader.loadHttpBitmap(keyPrefix, url, width, height, savePath);// 加载下载后的图片
					// The path is kept only when decoding succeeded, so a failed download is tried
					// again with a new file next time.
					if (bitmap != null) {
						loader.savedPaths.put(url, savePath);
					}
				} else {
					bitmap = loader.loadBitmap(keyPrefix, savePath, width, height);// 加载缓存文件
				}
			} else {
				bitmap = loader.loadBitmap(keyPrefix, url, width, height);// 直接加载图片
			}
			if (bitmap != null) {
				Message message = new Message();
				message.obj = bitmap;
				handler.sendMessage(message);
			}
		}
	}

}
