/*
 * Loads file icons off the UI thread and shows them in list rows: APK info, music and video
 * thumbnails, and pictures. loadIcon first checks a static cache of soft references keyed by file
 * path. On a miss it builds an IconLoadHandler bound to the row's views and submits an
 * IconLoadTask to a three-thread pool. Tasks wait while lock() has cleared allowLoad.
 * unlock(ListView) releases them and narrows the positions worth loading to the visible rows plus
 * thirty on each side. Each loaded result is cached and then passed to the handler, which updates
 * the views.
 */
package com.solrano.sendtopic.bitmap;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.sendtopic.bean.ApkInfo;
import com.solrano.sendtopic.file.FileCategoryHelper;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncIconLoader {
	/**
	 * Shared by all instances; loadIcon creates it on first use and replaces it after it has been
	 * shut down or terminated.
	 */
	public static ExecutorService executor;
	/**
	 * Static, so every instance shares one cache; values are ApkInfo for APK rows and Bitmap for
	 * the others, and the GC may clear a soft reference under memory pressure.
	 */
	static HashMap<String, SoftReference<Object>> cache = null;
	private static HashMap<String, ImageView> imageViews = null;
	/**
	 * loadIcon copies this into each new IconLoadTask, so setPosition must be called for the row
	 * before loadIcon.
	 */
	int position = 0;
	static String TAG = "loadImg";
	/**
	 * While false, every pending task blocks in its run loop on lockObject.
	 */
	static boolean allowLoad = true;
	/**
	 * Lets tasks skip the range check until lock() first clears it.
	 */
	static boolean forceLoad = true;
	static final Object lockObject = new Object();
	static int rangeStart = 0;
	static int rangeEnd = 10;

	public AsyncIconLoader() {
		if (cache == null) {
			cache = new HashMap<String, SoftReference<Object>>();
			imageViews = new HashMap<String, ImageView>();
		}
	}

	public static void lock() {
		Log.v(TAG, "Lock -- ");
		allowLoad = false;
		forceLoad = false;
	}

	/**
	 * An inverted range is ignored and the previous bounds stay, so setRange(5, 2) changes
	 * nothing.
	 */
	public static void setRange(int start, int end) {
		if (start <= end) {
			rangeStart = start;
			rangeEnd = end;
		}
	}

	/**
	 * allowLoad is set before notifyAll, so woken tasks see it in their wait loop. With visible
	 * rows 40..49 of a 60-row adapter the range becomes 10..59. With an empty adapter, limitEnd is
	 * -1, setRange rejects it and the old range stays.
	 */
	public static void unlock(ListView lv) {
		allowLoad = true;
		int firstPostion = lv.getFirstVisiblePosition();
		int lastPostion = lv.getLastVisiblePosition();
		int limitStart = firstPostion - 30;
		int limitEnd = lastPostion + 30;
		if (limitStart < 0) {
			limitStart = 0;
		}
		if (limitEnd >= lv.getAdapter().getCount()) {
			limitEnd = lv.getAdapter().getCount() - 1;
		}
		setRange(limitStart, limitEnd);
		Log.v(TAG, "Unlock :  limitStart=" + limitStart + " , limitEnd="
				+ limitEnd);
		synchronized (lockObject) {
			lockObject.notifyAll();
		}
	}

	/**
	 * Always returns null; the image is set on imageView either at once from the cache or later by
	 * the handler.
	 */
	public Bitmap loadIcon(TextView title, ImageView imageView,
			TextView sizeText, String filePath, DataLoader dataLoad,
			FileCategoryHelper.FileCategory type, String filename) {
		if (cache.containsKey(filePath)) {
			Log.v(TAG, "AsynFileIconLoader:  在缓存中");
			Object obj = cache.get(filePath).get();
			if (obj == null) {
				// the soft reference was cleared, load it again below
			} else if (type == FileCategoryHelper.FileCategory.Apk) {
				ApkInfo info = (ApkInfo) obj;
				if (info != null && info.icon != null) {
					imageView.setImageDrawable(info.icon);
					if (info.appName != null) {
						if (title != null) {
							title.setText(info.appName);
						}
					} else {
						if (title != null) {
							title.setText(filename);
						}
					}
				} else {
					if (title != null) {
						title.setText(filename);
					}
					imageView
							.setImageResource(DrawableResources.format_ico128_apk_img);
				}
				// APK rows hide the size text whether or not a cached icon was found.
				setTextVisibility(sizeText, TextView.GONE, null);
				return null;
			} else {
				Bitmap bitmap = (Bitmap) obj;
				// A recycled bitmap is loaded again, just like a cleared reference; a cached
				// Picture hit leaves the size text alone.
				if (!bitmap.isRecycled()) {
					if (type == FileCategoryHelper.FileCategory.Music
							|| type == FileCategoryHelper.FileCategory.Video) {
						imageView.setImageBitmap(bitmap);
						setTextVisibility(sizeText, TextView.GONE, null);
					} else if (type == FileCategoryHelper.FileCategory.Picture) {
						imageView.setImageBitmap(((Bitmap) obj));// 显示在缓存中找到的图片
					}
					return null;
				}
			}
		}
		Log.v(TAG, "AsynFileIconLoader:  not   在缓存中...");
		// Only the first view registered for a path is kept here.
		if (!imageViews.containsKey(filePath)) {
			imageViews.put(filePath, imageView);
		}

		Handler handler = new IconLoadHandler(AsyncIconLoader.this, imageView,
				type, title, filename, sizeText, filePath);

		IconLoadTask task = new IconLoadTask(AsyncIconLoader.this, this.position,
				dataLoad, filePath, handler);
		if (executor == null || executor.isShutdown()
				|| executor.isTerminated()) {
			executor = Executors.newFixedThreadPool(3);
		}
		executor.submit(task);
		return null;
	}


	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	public void setTextVisibility(TextView textView, int visible, String text) {
		if (textView != null) {
			textView.setVisibility(visible);
			if (!TextUtils.isEmpty(text)) {
				textView.setText(text);
			}
		}
	}
	
	
}
