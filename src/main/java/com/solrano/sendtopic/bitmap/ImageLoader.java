package com.solrano.sendtopic.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * Per-screen front end to BitmapCache; its prefix, passed as keyPrefix, lets removeByPrefix free
 * that screen's bitmaps.
 */
public class ImageLoader {
	/**
	 * @Fields lock : 暂停时等待用的锁对象
	 */
	final Object lock = new Object();

	/**
	 * @Fields running : 是否允许加载
	 */
	boolean running = true;

	/**
	 * @Fields unlimitedRange : 不检查 size 范围的标志
	 */
	boolean unlimitedRange = true;

	/**
	 * Stored but never read here; display takes keyPrefix as a separate argument.
	 */
	private String prefix = "";

	/**
	 * @Fields minSize : size 下限
	 */
	int minSize = 0;

	/**
	 * @Fields maxSize : size 上限
	 */
	int maxSize = 0;

	public ImageLoader(String keyPrefix) {
		super();
		this.prefix = keyPrefix;
	}

	/**
	 * 缓存软引用的 Drawable 对象.
	 */
	private final HashMap<String, SoftReference<Drawable>> drawableCache = new HashMap<String, SoftReference<Drawable>>();
	
	/**
	 * 缓存下载好的url
	 */
	final HashMap<String, String> savedPaths = new HashMap<String, String>();

	/**
	 * @Method loadBitmap 加载文件
	 */
	final Bitmap loadBitmap(String keyPrefix, String aFileName, int reqWidth, int reqHeight) {
		return BitmapCache.loadBitmap(keyPrefix, aFileName, reqWidth, reqHeight);
	}

	/**
	 * @Method loadHttpBitmap 从网络加载 文件
	 */
	final Bitmap loadHttpBitmap(String keyPrefix, String url, int reqWidth, int reqHeight,String savePath) {
		// 下载图像
		boolean fileExists = BitmapCache.downloadFile(url, savePath);
		if (fileExists) {
			return BitmapCache.loadBitmap(keyPrefix, savePath, reqWidth, reqHeight);
		}else{
			return null;
		}

	}

	/**
	 * Pause any ongoing background work. This can be used as a temporary
	 * measure to improve performance. For example if the user is scrolling
	 * through a list you can call {@link #pause()} to reduce the amount of
	 * processing in the UI thread. Be sure to call {@link #resume()} when the
	 * user stops scrolling in order to continue loading the images.
	 */
	public void pause() {
		running = false;
		// Once paused, range checking stays on even after resume, because resume never restores
		// unlimitedRange.
		unlimitedRange = false;
	}

	/**
	 * Set the size range that images must be in order to be loaded by
	 * this loader while range checking is active.
	 * 
	 * @param minimumSize
	 *            Minimum size allowed for images to be loaded
	 * @param maximumSize
	 *            Maximum size allowed for images to be loaded
	 */
	public void setSizeRange(int minimumSize, int maximumSize) {
		// Reversed bounds are ignored, leaving the old range in place; with the default 0..0, only
		// size 0 passes once checking is on.
		if (minimumSize <= maximumSize) {
			minSize = minimumSize;
			maxSize = maximumSize;
		}
	}

	public void display(ImageView img, int size, String keyPrefix, String url, ImageCallback imageCallback, int reqWidth, int reqHeight,ExecutorService executor,boolean isNetWorkFile) {
		LoadThread task = new LoadThread(this, img, size, keyPrefix, url, imageCallback, reqWidth, reqHeight, isNetWorkFile);
		// setDaemon has no effect when the task runs on an executor's thread; only run() is used.
		task.setDaemon(true);
		executor.submit(task);
	}

	/**
	 * Resume any paused work and wake up waiting load tasks.
	 */
	public void resume() {
		running = true;
		synchronized (lock) {
			// Wakes tasks blocked in LoadThread.run so they re-check running.
			lock.notifyAll();
		}
	}

}
