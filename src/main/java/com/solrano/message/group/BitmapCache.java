/*
 * Keeps bitmaps keyed by file path in one shared, insertion-ordered map capped at ten entries. put
 * first evicts from the oldest end until there is room, recycling each evicted bitmap. It then
 * stores the new pair only if the key is absent. get returns the stored bitmap or null, and clear
 * recycles and drops every entry. All three print and swallow any exception.
 */
package com.solrano.message.group;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 图片缓存管理类
 */
public class BitmapCache {

	// 实例对象
	private static BitmapCache instance = null;

	/**
	 * Instance constant that the constructor copies into maxSize, so the cap is 10 entries.
	 */
	public final int DEFAULT_SIZE = 10;

	// 缓存最大容量
	private int maxSize = 0;

	// 缓存容器
	private LinkedHashMap cache = null;

	/**
	 * 构造方法
	 */
	private BitmapCache() {
		maxSize = DEFAULT_SIZE;
		cache = new LinkedHashMap();
	}

	/**
	 * 创建实例
	 */
	public static BitmapCache getInstance() {
		// The single instance is created on the first call and reused after that.
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	/**
	 * 获取bitmap
	 * 
	 * @param filtPath
	 *            文件路径
	 */
	public Bitmap get(String filtPath) {
		try {
			// Null, empty or unknown paths all return null rather than throwing.
			if (filtPath != null && !TextUtils.isEmpty(filtPath)
					&& cache.containsKey(filtPath)) {
				return (Bitmap) cache.get(filtPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 存入缓存
	 * 
	 * @param filtPath
	 *            文件路径
	 * @param bitmap
	 *            bitmap
	 */
	public void put(String filtPath, Bitmap bitmap) {
		try {
			// 超出限制删除
			while (cache.size() >= maxSize) {
				Iterator it = cache.entrySet().iterator();
				if (it.hasNext()) {
					Map.Entry<String, Bitmap> item = (Map.Entry<String, Bitmap>) it
							.next();
					Bitmap tmp = item.getValue();
					if (tmp != null) {
						// Recycling frees the pixel memory, so any caller still holding this
						// bitmap from get now has a recycled bitmap.
						item.getValue().recycle();
					}
					it.remove();
				}
			}

			if (filtPath != null && bitmap != null) {
				// For a duplicate path the existing bitmap stays, and the new one is neither
				// stored nor recycled.
				if (!cache.containsKey(filtPath)) {
					cache.put(filtPath, bitmap);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清除bimap
	 */
	public void clear() {
		try {
			Iterator it = cache.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, Bitmap> item = (Map.Entry<String, Bitmap>) it.next();
				Bitmap tmp = item.getValue();
				if (tmp != null) {
					item.getValue().recycle();
				}
				it.remove();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
