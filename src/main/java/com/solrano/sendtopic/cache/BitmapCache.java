/*
 * Single process-wide LRU of bitmaps, created on the first getInstance call under the class lock;
 * entries are weighed in kilobytes, and getBitmap treats a recycled entry as absent.
 */
package com.solrano.sendtopic.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The ImageLoader's memory cache, sized to an eighth of the heap and keyed by path or URL.
 */
public class BitmapCache {
	private static BitmapCache instance;
	private final LruCache<String, Bitmap> cache;

	private BitmapCache() {
		// With a 256 MB heap this gives 262144 KB / 8 = 32768 KB of budget.
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		cache = new LruCache<String, Bitmap>(maxKb) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Bitmaps under 1 KB still count as 1, so every entry uses part of the budget.
				return Math.max(1, value.getByteCount() / 1024);
			}
		};
	}

	public static synchronized BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	/** Null when missing or recycled. */
	public Bitmap getBitmap(String key) {
		if (key == null) {
			return null;
		}
		Bitmap b = cache.get(key);
		return b == null || b.isRecycled() ? null : b;
	}

	public void putBitmap(String key, Bitmap bitmap) {
		if (key != null && bitmap != null) {
			cache.put(key, bitmap);
		}
	}
}
