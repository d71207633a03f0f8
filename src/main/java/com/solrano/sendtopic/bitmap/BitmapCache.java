/*
 * Keeps a process-wide cache of decoded bitmaps keyed by prefix and file name, kept in
 * least-recently-used order and trimmed to maxSize. loadBitmap and getThumbnail look a key up
 * through getFromCache. On a miss they decode the file, either sampled or scaled to a thumbnail,
 * store it under the shared lock and put its key at the head of keyList. evictOldest recycles the
 * entry at the tail, and on OutOfMemoryError the loaders evict one entry and retry at smaller
 * sizes. removeByPrefix and clear recycle groups of entries, and downloadFile saves a remote image
 * to a local file that can then be decoded.
 */
package com.solrano.sendtopic.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;

import com.solrano.sendtopic.util.image.PictureCompressor;
import com.solrano.sendtopic.load.OOM_BitMapUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public final class BitmapCache {
	/**
	 * @Fields emptySize : 当图片无法读取或不存在时使用的默认宽高 0,0
	 */
	private final static ImageSize emptySize = new ImageSize(0, 0);

	/**
	 * @Fields boundsOptions : 只读取图片宽高的解析参数
	 */
	private final static BitmapFactory.Options boundsOptions = new BitmapFactory.Options();

	/**
	 * @Fields sampleOptions : 用于对图片进行采样压缩处理的参数
	 */
	private final static BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
	static {
		// With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
		// allocates no pixels; readImageSize depends on this.
		boundsOptions.inJustDecodeBounds = true;// 设置解析方式只读取bitmap的大小
		// This instance decodes real pixels and is shared, so decodeFile sets inSampleSize on it
		// only while holding its monitor.
		sampleOptions.inJustDecodeBounds = false;
	}

	/**
	 * 按请求的宽高对文件进行采样解码，文件不存在或无法读取时返回 null
	 */
	public static Bitmap decodeFile(String aFileName, int reqWidth, int reqHeight) {
		FileInputStream fis = null;
		try {
			File f = new File(aFileName);
			if (f.exists()) {
				fis = new FileInputStream(f);
				// readImageSize opens its own stream, so fis is still at the start of the file
				// when it is decoded below.
				ImageSize dimension = readImageSize(aFileName);
				if (!dimension.equals(emptySize)) {
					// The larger ratio wins: 1000x800 requested at 200x200 gives max(5, 4) = 5, so
					// the axis that needs more reduction decides the sample size.
					int sampleSize = Math.max(dimension.getWidth() / reqWidth, dimension.getHeight() / reqHeight);
					// An image smaller than the request, such as 100x100 for 200x200, gives 0
					// here; clamping to 1 decodes it at full size and never upscales.
					if (sampleSize < 1) {
						sampleSize = 1;
					}

					Bitmap bResult = null;
					// Holding this monitor keeps another thread from changing inSampleSize between
					// setting it and decoding.
					synchronized (sampleOptions) {
						sampleOptions.inJustDecodeBounds = false;
						sampleOptions.inSampleSize = sampleSize;
						bResult = BitmapFactory.decodeStream(fis, null, sampleOptions);
					}
					return bResult;
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including when the size could not be read and null is returned.
			closeQuietly(fis);
		}
		return null;
	}

	/**
	 * Monitor for changes to bitmaps and keyList together, so the map and its order list stay in
	 * step.
	 */
	private final static byte[] lock = new byte[0];
	/**
	 * @Fields keyList : 缓存队列，最近使用的 key 在最前面
	 */
	private final static LinkedList<String> keyList = new LinkedList<String>();

	private static final Queue<OOM_BitMapUtil.QueueEntry> pendingQueue = new LinkedList<OOM_BitMapUtil.QueueEntry>();

	private static final Set<String> loadingKeys = new HashSet<String>();

	/**
	 * @Fields bitmaps : key 为 前缀_文件名
	 */
	private final static Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

	/**
	 * Once keyList holds this many keys, each loadBitmap or getThumbnail call evicts the least
	 * recently used entry before looking up.
	 */
	private static int maxSize = 100;

	public static Bitmap loadBitmap(String keyPrefix, String aFileName, int reqWidth, int reqHeight) {
		Bitmap bitmap = null;

		System.out.println("cache  size:===bitmap:" + bitmaps.size() + " ---key size: " + keyList.size());

		try {
			if (keyList.size() >= maxSize) {
				evictOldest();
			}
			bitmap = getFromCache(keyPrefix, aFileName, reqWidth, reqHeight);
			System.out.println(" bitmap ............useBitmap  ");
			if (bitmap == null || bitmap.isRecycled()) {
				// A bitmap that was cached but has since been recycled is decoded again under the
				// same key; a null result is stored as well and counts as a miss next time.
				bitmap = decodeFile(aFileName, reqWidth, reqHeight);
				String key = buildCacheKey(keyPrefix, aFileName, reqWidth, reqHeight);
				System.out.println(" bitmap ............createBitmap  " + bitmap);
				synchronized (lock) {
					System.out.println("add  one  bitmap ............");
					bitmaps.put(key, bitmap);
					// The same key can already be in keyList, for example after a recycled hit, so
					// it is removed first to keep a single copy.
					keyList.remove(key);
					keyList.addFirst(key);
				}
			} else {
				System.out.println(" bitmap ............useBitmap  not  null");
			}
		} catch (OutOfMemoryError e) {
			System.out.println("1  OutOfMemoryError===bitmap:" + bitmaps.size() + " ---key size: " + keyList.size());

			try {
				// First retry: frees the oldest entry and halves the request, so 400x300 becomes
				// 200x150.
				evictOldest();
				reqWidth /= 2;
				reqHeight /= 2;
				bitmap = decodeFile(aFileName, reqWidth, reqHeight);
				String key = buildCacheKey(keyPrefix, aFileName, reqWidth, reqHeight);
				synchronized (lock) {
					bitmaps.put(key, bitmap);
					keyList.remove(key);
					keyList.addFirst(key);
				}
			} catch (OutOfMemoryError e1) {
				System.out.println("2  OutOfMemoryError===bitmap:" + bitmaps.size() + " ---key size: " + keyList.size());
				try {
					evictOldest();
					// Halves the already halved values, so 400x300 ends at 100x75; the key is
					// unchanged because sizes are not part of it.
					int tempWidth = reqWidth / 2;
					int tempHeight = reqHeight / 2;
					bitmap = decodeFile(aFileName, tempWidth, tempHeight);
					String key = buildCacheKey(keyPrefix, aFileName, tempWidth, tempHeight);
					synchronized (lock) {
						bitmaps.put(key, bitmap);
						keyList.remove(key);
						keyList.addFirst(key);
					}
				} catch (OutOfMemoryError e2) {
					// After the third failure nothing is stored and the caller gets null.
					bitmap = null;
					System.out.println("OutOfMemoryError===bitmap:" + bitmaps.size() + " ---key size: " + keyList.size());
				}
			}
		}
		return bitmap;
	}

	/**
	 * 只读取图片的宽高，文件不存在或无法读取时返回 emptySize
	 */
	public static ImageSize readImageSize(String aFileName) {
		FileInputStream fis = null;
		try {
			File f = new File(aFileName);
			if (f.exists()) {
				fis = new FileInputStream(f);
				// The return value is null in bounds mode; the size is read right after from the
				// shared options instance.
				BitmapFactory.decodeStream(fis, null, boundsOptions);
				return new ImageSize(boundsOptions.outWidth, boundsOptions.outHeight);
			}
		} catch (FileNotFoundException e) {
		} finally {
			closeQuietly(fis);
		}
		// Reached when the file does not exist or cannot be opened.
		return emptySize;
	}

	public static void clear() {
		try {
			// Every stored bitmap is recycled before both collections are emptied, so a caller
			// still holding one of them can no longer draw it.
			Set<String> keys = bitmaps.keySet();
			for (String string : keys) {
				Bitmap bitMap = bitmaps.get(string);
				if (bitMap != null && !bitMap.isRecycled()) {
					bitMap.recycle();
				}
			}
			keyList.clear();
			bitmaps.clear();
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private static void closeQuietly(InputStream fis) {
		try {
			if (fis != null) {
				fis.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static boolean downloadFile(String urlPath, String saveFileName) {
		if (saveFileName == null) {
			return false;
		}
		try {
			// The FileOutputStream opened below creates this file or truncates an existing one.
			File file = new File(saveFileName);// 这个文件不存在将会被自动创建
			// 创建URL对象
			URL url = new URL(urlPath);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			// Allows 5 seconds to connect.
			con.setConnectTimeout(5 * 1000);// 方法对此连接设置一个指定的超时值（以毫秒为单位）
			// 设置连接方式：GET
			con.setRequestMethod("GET");
			con.setDoInput(true);
			// Any status other than 200 falls through to return false without writing the file.
			if (con.getResponseCode() == 200) {
				// 取得输入流
				InputStream is = con.getInputStream();
				FileOutputStream fos = new FileOutputStream(file);
				int len = -1;
				// 定义byte数组
				byte[] buffer = new byte[1024];
				// 循环读取
				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}
				is.close();
				fos.close();
				return true;
			}
		} catch (ProtocolException e) {
			e.printStackTrace();
			Log.d("lx", "文件没有保存成功");
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			Log.d("lx", "文件没有保存成功");
			return false;
		}

		return false;
	}

	/**
	 * Scales to exactly width x height, ignoring aspect ratio, or to 200x200 when either is 0; the
	 * intermediate decoded bitmap is recycled in finally unless it is itself the result.
	 */
	public static Bitmap createThumbnail(String picPath, int width, int height) {
		Bitmap bmp = null;
		try {
			bmp = PictureCompressor.decodeSampledBitmap(picPath, width, height);
			Bitmap result = null;
			if (null != bmp) {
				int iWidth = bmp.getWidth();
				int iHeight = bmp.getHeight();

				// 设置想要的大小
				int newWidth = 0;
				int newHeight = 0;
				// A width or height of 0 gives a 200x200 thumbnail; otherwise 400x300 scaled to
				// 100x100 uses factors 0.25 and about 0.333, so the aspect ratio changes.
				if (width == 0 || height == 0) {
					newWidth = 200;
					newHeight = 200;
				} else {
					newWidth = width;
					newHeight = height;
				}
				// 计算缩放比例
				float scaleWidht = ((float) newWidth) / iWidth;
				float scaleHeight = ((float) newHeight) / iHeight;
				// 获取Matrix对象
				Matrix matrix = new Matrix();
				// 缩放图片
				matrix.postScale(scaleWidht, scaleHeight);
				// 创建并返回缩放后的Bitmap对象
				result = Bitmap.createBitmap(bmp, 0, 0, iWidth, iHeight, matrix, true);
				// createBitmap can hand back the source itself, for example when the decoded size
				// already equals the target; clearing bmp stops finally from recycling the bitmap
				// being returned.
				if (result == bmp) {
					bmp = null;
				}
			}
			return result;
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			if (bmp != null && !bmp.isRecycled()) {
				bmp.recycle();
			}
		}
		return null;

	}

	/**
	 * Same flow as loadBitmap, but it builds a scaled thumbnail and has only one fallback, at half
	 * size.
	 */
	public static Bitmap getThumbnail(String keyPrefix, String aFileName, int reqWidth, int reqHeight) {
		Bitmap bitmap = null;
		try {
			if (keyList.size() >= maxSize) {
				evictOldest();
			}
			bitmap = getFromCache(keyPrefix, aFileName, reqWidth, reqHeight);
			if (bitmap == null || bitmap.isRecycled()) {
				bitmap = createThumbnail(aFileName, reqWidth, reqHeight);
				String key = buildCacheKey(keyPrefix, aFileName, reqWidth, reqHeight);
				System.out.println(" bitmap ............createBitmap  " + bitmap);
				synchronized (lock) {
					System.out.println("add  one  bitmap ............");
					bitmaps.put(key, bitmap);
					keyList.remove(key);
					keyList.addFirst(key);
				}
			}
		} catch (OutOfMemoryError e) {
			System.out.println("OutOfMemoryError===bitmap:" + bitmaps.size() + " ---key size: " + keyList.size());
			try {
				evictOldest();
				// For example 160x120 is retried at 80x60, still stored under the same key.
				int tempWidth = reqWidth / 2;
				int tempHeight = reqHeight / 2;
				bitmap = createThumbnail(aFileName, tempWidth, tempHeight);
				String key = buildCacheKey(keyPrefix, aFileName, tempWidth, tempHeight);
				synchronized (lock) {
					bitmaps.put(key, bitmap);
					keyList.remove(key);
					keyList.addFirst(key);
				}
			} catch (OutOfMemoryError e1) {
				System.out.println("OutOfMemoryError===bitmap:" + bitmaps.size() + " ---key size: " + keyList.size());
				bitmap = null;
			}

		}
		return bitmap;
	}

	/**
	 * @Method evictOldest 清理队列末尾（最久未使用）的 bitmap
	 */
	private static void evictOldest() {
		synchronized (lock) {
			// keyList can be empty on the OutOfMemoryError path, and then there is nothing to evict.
			if (keyList.isEmpty()) {
				return;
			}
			// Fresh keys and cache hits go to the front, so the last key is the least recently
			// used.
			String key = keyList.removeLast();
			if (!TextUtils.isEmpty(key) && key.length() > 0) {
				Bitmap bitmap = bitmaps.remove(key);
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		}
	}

	/**
	 * @Method removeByPrefix 回收并移除所有以 ActiviyKey 开头的缓存
	 */
	public static void removeByPrefix(String ActiviyKey) {

		try {
			synchronized (lock) {
				Log.d("lx", "remove pic key: start   ActiviyKey=" + ActiviyKey + "---catch key size:" + keyList.size() + "   bitmap size:" + bitmaps.size());
				// Walks backwards so that removing index i does not shift entries not yet visited.
				for (int i = keyList.size() - 1; i >= 0; i--) {
					String temp = keyList.get(i);
					// The match is a plain prefix test, so prefix "chat" removes "chat_/a.png" and
					// also "chatroom_/b.png".
					if (temp.startsWith(ActiviyKey)) {
						Log.d("lx", "remove pic key:" + temp);
						Bitmap bitMap = bitmaps.remove(temp);
						if (bitMap != null && !bitMap.isRecycled()) {
							System.out.println("  bitMap.recycle(); " + temp);
							bitMap.recycle();
						}
						keyList.remove(i);
					}
				}
				System.gc();
				Log.d("lx", "remove pic key: end   ActiviyKey=" + ActiviyKey + "---catch key size:" + keyList.size() + "   bitmap size:" + bitmaps.size());
			}
		} catch (Exception e) {
		}
	}

	/**
	 * @Method getFromCache 从缓存中取图片，取到时把 key 移到队列最前面
	 */
	private static Bitmap getFromCache(String keyPrefix, String aFileName, int reqWidth, int reqHeight) {
		Bitmap bitmap = null;

		String key = buildCacheKey(keyPrefix, aFileName, reqWidth, reqHeight);
		if (!TextUtils.isEmpty(key)) {
			synchronized (lock) {
				bitmap = bitmaps.get(key);
				if (bitmap != null) {
					System.out.println("在缓存中取到  移到第一个   0  ");
					// Only a key still present in keyList is moved to the front; a map hit whose
					// key is missing from the list is returned without being reordered.
					if (keyList.remove(key)) {
						System.out.println("在缓存中取到  移到第一个  1");
						keyList.addFirst(key);
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * @Method buildCacheKey 文件名为空时返回空串，宽高不参与 key
	 */
	private static String buildCacheKey(String keyPrefix, String aFileName, int reqWidth, int reqHeight) {
		// For example prefix "chat" with file "/sdcard/a.png" gives "chat_/sdcard/a.png" for any
		// requested width and height.
		return (aFileName == null || aFileName.length() == 0) ? "" : (keyPrefix + "_" + aFileName);
	}

}
