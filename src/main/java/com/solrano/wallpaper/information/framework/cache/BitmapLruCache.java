/*
 * A byte-bounded LRU map from string keys to bitmaps, holding a reference back to its owning
 * BitmapCache.
 */
package com.solrano.wallpaper.information.framework.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * BitmapCache's LRU map; its budget is in bytes, so each entry counts its bitmap's size.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {
	final BitmapCache owner;

	BitmapLruCache(BitmapCache owner, int maxBytes) {
		super(maxBytes);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// Row bytes times height: a 100 by 100 ARGB_8888 bitmap counts 40000.
		return value.getRowBytes() * value.getHeight();
	}
}
