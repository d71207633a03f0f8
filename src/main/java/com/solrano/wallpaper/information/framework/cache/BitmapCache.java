package com.solrano.wallpaper.information.framework.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

/**
 * Process-wide holder for decoded bitmaps keyed by URL; the LRU map is static, so it exists only
 * after getInstance() has run once.
 */
public class BitmapCache {
	private static BitmapCache instance;
	private static LruCache<String, Bitmap> cache;

	private BitmapCache() {

		long maxMemory = Runtime.getRuntime().maxMemory();
		// A quarter of the heap limit, e.g. a 256 MB max gives a 64 MB budget; a heap over 8 GB
		// is held to the largest budget an int takes.
		int cacheSize = (int) Math.min(maxMemory / 4, Integer.MAX_VALUE);

		cache = new BitmapLruCache(this, cacheSize);
	}

	public static BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	public static Bitmap get(String key) {
		if (cache == null || TextUtils.isEmpty(key)) {
			return null;
		}
		return cache.get(key);
	}
	//清除前先recycle bitmap
	public synchronized void evict(String key) {
		if (key != null && cache != null) {
			Bitmap b = cache.remove(key);
			if (b != null)
				b.recycle();
		}
	}

	public void put(String key, Bitmap b) {
		// Keeps the first bitmap stored for a key; a later put for the same key is dropped.
		if (get(key) == null) {
			cache.put(key, b);
		}
	}
}
