/*
 * Downloads images over HTTP and decodes them, with a fallback for low memory. loadBitmap fetches
 * the URL and scales the image through BitmapScaler; on OutOfMemoryError it evicts one cached
 * bitmap and refetches the image with inSampleSize 4. The static cache map, URL history and shared
 * decode options are shared by every caller; clearCache recycles and clears the cache, and
 * evictOldest removes the entry named by the last item of the history.
 */
package com.solrano.lexunlottery.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.solrano.lexunlottery.util.OOM_BitMapUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public final class ImageLoader {

	private final static ImageSize defaultSize = new ImageSize(0, 0);
	private final static BitmapFactory.Options boundsOptions;
	private final static BitmapFactory.Options decodeOptions;
	/**
	 * Lock object that guards eviction from the history and cache.
	 */
	private final static byte[] lock = new byte[0];
	private final static LinkedList<String> urlHistory = new LinkedList<String>();
	private final static Queue<OOM_BitMapUtil.QueueEntry> queueEntries = new LinkedList<OOM_BitMapUtil.QueueEntry>();
	private final static Set<String> loadingUrls = new HashSet<String>();
	private final static Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
	private static int maxCacheSize = 100;

	static {
		boundsOptions = new BitmapFactory.Options();
		boundsOptions.inJustDecodeBounds = true;

		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inJustDecodeBounds = false;
	}

	// 下载图片并缩放；内存不足时以 inSampleSize=4 重新解码
	public static Bitmap loadBitmap(String url, int width, int height) {

		InputStream is = null;

		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			// Only a 200 response is decoded; any other code falls through to the null return.
			if (conn.getResponseCode() == 200) {
				is = conn.getInputStream();
				is.available();
				Log.d("lx", "daxiao:" + is.available() + " url:" + url);
				// Decoding while holding decodeOptions lets only one decode run at a time across
				// all callers.
				synchronized (decodeOptions) {
					return BitmapScaler.decodeScaled(is, width, height);
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError ooe) {
			// Frees one cached bitmap before trying again at lower resolution.
			evictOldest();
			try {
				synchronized (decodeOptions) {
					// inSampleSize 4 decodes a quarter of the width and height, one sixteenth of
					// the pixels, and stays set on the shared options for later decodes.
					decodeOptions.inSampleSize = 4;
					// Reads the image again from a new connection.
					closeQuietly(is);
					HttpURLConnection retryConn = (HttpURLConnection) new URL(url).openConnection();
					retryConn.setConnectTimeout(5000);
					is = retryConn.getInputStream();
					// This retry returns the subsampled bitmap without scaling it to the requested
					// width and height.
					return BitmapFactory.decodeStream(is, null, decodeOptions);
				}
			} catch (OutOfMemoryError e1) {
				evictOldest();
				e1.printStackTrace();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed on every path, including after a successful return.
			closeQuietly(is);
		}
		return null;
	}

	public static void clearCache() {
		try {
			// Recycling releases each cached bitmap's pixel memory before the map is emptied, so
			// callers must not use bitmaps they took from the cache after this.
			for (Bitmap bitmap : bitmapCache.values()) {
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
			urlHistory.clear();
			bitmapCache.clear();
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void evictOldest() {
		synchronized (lock) {
			Bitmap bitmap = null;
			// Takes the last entry of the history list; an empty history returns null and nothing
			// is evicted.
			String key = urlHistory.pollLast();
			if (key != null && key.length() > 0) {
				bitmap = bitmapCache.remove(key);
				while (bitmap == null && bitmapCache.size() > 0) {
					bitmap = bitmapCache.remove(key);
				}
				// An already recycled bitmap is not recycled a second time.
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		}
	}

	private static void closeQuietly(InputStream is) {
		try {
			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
