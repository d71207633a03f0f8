/*
 * Keeps decoded bitmaps in a process-wide in-memory cache with least-recently-used eviction, and
 * manages downloaded image files on disk. getBitmap first asks getCached, which moves a hit to the
 * front of recentKeys. On a miss it reads the file's bounds through getImageSize, decodes a
 * downsampled copy, and records the bitmap, its byte size and its key under cacheLock. evictLast
 * and removeBitmap undo that bookkeeping and recycle the bitmap. downloadFile writes a URL's body
 * to a path and stops early once cancelled is set, while trimDiskCache deletes the oldest files in
 * the cache directory when it grows too large or free space runs low.
 */
package com.solrano.lexungallery.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.solrano.common.util.FileMarker;
import com.solrano.lexungallery.storage.StoragePaths;
import com.solrano.lexungallery.util.StorageUtil;
import com.solrano.sendtopic.bitmap.ImageSize;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 用于缓存图片bitmap的类
 */

public final class ImageCache {

	// 无法读取图片时返回的空尺寸
	private static final ImageSize emptySize = new ImageSize(0, 0);

	/** Decode image's size without loading it into RAM */
	private static final BitmapFactory.Options boundsOptions = new BitmapFactory.Options();

	/**
	 * Shared by both decoders; only inSampleSize is set on it, and that happens under its own
	 * lock.
	 */
	private static final BitmapFactory.Options sampleOptions = new BitmapFactory.Options();

	/**
	 * Zero-length array used only as the monitor that guards recentKeys, bitmaps, bitmapSizes and
	 * cacheSize together.
	 */
	private static final byte[] cacheLock = new byte[0];

	/** 缓存中图片的key，最近使用的在前 */
	private static final LinkedList<String> recentKeys;

	/**
	 * Key to decoded bitmap; every entry added by getBitmap also gets a bitmapSizes entry and a
	 * front position in recentKeys.
	 */
	public static final Map<String, Bitmap> bitmaps;

	/**
	 * Byte size recorded per key at insertion, and subtracted from cacheSize when that key is
	 * evicted or removed.
	 */
	public static final Map<String, Long> bitmapSizes;

	/**
	 * Only the keys matter: evictLast does not recycle a bitmap whose key is present here.
	 */
	public static final Map<String, String> protectedKeys;// 豁免步进过程直接被销毁而额外加入

	/** 缓存个数 */
	private static int maxEntries;// 可缓存的图片最多张数

	private static int minFreeBytes;// 剩余空间大小

	private static int maxDiskCacheSize;// 磁盘缓存最大的大小

	private static long cacheSize;// 当前缓存大小

	/**
	 * Polled by downloadFile's copy loop; once it is true, the current download stops, its partial
	 * file is deleted and false is returned.
	 */
	public static boolean cancelled = false;

	static {
		recentKeys = new LinkedList<String>();
		bitmaps = new HashMap<String, Bitmap>();
		bitmapSizes = new HashMap<String, Long>();
		protectedKeys = new HashMap<String, String>();
		// maxEntries is 100 bitmaps, minFreeBytes is 10 MiB (10,485,760 bytes) and
		// maxDiskCacheSize is 100 MiB (104,857,600 bytes).
		maxEntries = 100;
		minFreeBytes = 1024 * 1024 * 10;
		maxDiskCacheSize = 1024 * 1024 * 100;
		cacheSize = 0;
		cancelled = false;// 停止下载
	}

	static {
		// With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
		// allocates no pixels, which is how getImageSize reads dimensions cheaply.
		boundsOptions.inJustDecodeBounds = true;
		// Assigning a static field that is declared further down is allowed in a static
		// initializer.
		lastModifiedComparator = new FileTimeComparator();
	}

	/**
	 * When true, the next decode uses sample size 4 instead of the computed one and clears the
	 * flag.
	 */
	private static boolean reduceSample = false;

	/**
	 * Bytes held by the pixel data, computed as row stride times height: a 1000-pixel-wide
	 * ARGB_8888 bitmap has 4000-byte rows, so 750 rows give 3,000,000. Null counts as 0.
	 */
	public static long getBitmapSize(Bitmap bitmap) {
		return bitmap == null ? 0 : bitmap.getRowBytes() * bitmap.getHeight();
	}

	/**
	 * 返回图片经过缩放后的对象
	 * 
	 * @param pathName
	 *            图片的绝对路径
	 * @param requestedWidth
	 *            期望图片的宽度 ，这两个参数不是固定的大小，而是一组相对的约束值
	 * @param requestedHeight
	 *            期望图片的高度
	 */
	private static Bitmap decodeSampled(String pathName, int requestedWidth,
			int requestedHeight) {
		Bitmap bitmap = null;
		File file = new File(pathName);
		// A missing file yields null rather than an exception.
		if (!file.exists()) {
			return bitmap;
		}
		FileInputStream fileInputStream = null;
		SkipFullyInputStream sfs = null;
		try {
			fileInputStream = new FileInputStream(file);
			sfs = new SkipFullyInputStream(fileInputStream);
			// 缩放采用约束self-size/requester-size

			ImageSize imageSize = getImageSize(pathName);
			if (!imageSize.equals(emptySize)) {
				// Sample size is the larger of the two integer ratios, so the result fits both
				// constraints: a 2000x1500 image requested at 500x500 gives max(4, 3) = 4. A ratio
				// below 1 gives 0, which the decoder treats like 1.
				int inSampleSize = Math.max(imageSize.getWidth() / requestedWidth,
						imageSize.getHeight() / requestedHeight);
				// sampleOptions is one shared object, so setting inSampleSize and decoding stay in
				// one block under its lock; another thread cannot change the sample size between
				// the two.
				synchronized (sampleOptions) {
					if (reduceSample) {
						inSampleSize = 4;
						reduceSample = false;
					}
					Log.d("hwd", "inSampleSize:" + inSampleSize);
					sampleOptions.inSampleSize = inSampleSize;
					bitmap = BitmapFactory.decodeStream(sfs, null, sampleOptions);

				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Both the raw stream and its wrapper are closed; closeQuietly ignores null and logs
			// close failures.
			closeQuietly(fileInputStream);
			closeQuietly(sfs);
		}
		return bitmap;
	}
	
	

	/**
	 * Same decode path as decodeSampled; getBitmap uses it for the first attempt at the requested
	 * size.
	 */
	public static Bitmap decodeFile(String pathName,long fileSize,int requestedWidth,int requestedHeight) {
		
		Bitmap bitmap = null;
		File file = new File(pathName);
		if (!file.exists()) {
			return bitmap;
		}
		FileInputStream fileInputStream = null;
		SkipFullyInputStream sfs = null;
		try {
			fileInputStream = new FileInputStream(file);
			sfs = new SkipFullyInputStream(fileInputStream);
			// 缩放采用约束self-size/requester-size

			ImageSize imageSize = getImageSize(pathName);
			if (!imageSize.equals(emptySize)) {
				int inSampleSize = Math.max(imageSize.getWidth() / requestedWidth,
						imageSize.getHeight() / requestedHeight);
				synchronized (sampleOptions) {
					if (reduceSample) {
						inSampleSize = 4;
						reduceSample = false;
					}
					Log.d("hwd", "inSampleSize:" + inSampleSize);
					sampleOptions.inSampleSize = inSampleSize;
					bitmap = BitmapFactory.decodeStream(sfs, null, sampleOptions);

				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fileInputStream);
			closeQuietly(sfs);
		}
		return bitmap;

	}


	/**
	 * 获取图片的bitmap 先到缓存里面去取，如果不存在，那么到文件里面去取并加入缓存
	 * 
	 * @param imageUri
	 *            缓存中的key
	 * @param filepath
	 *            图片文件的路径
	 * @param filesize
	 * @param width
	 *            期望图片的宽度
	 * @param height
	 *            期望图片的高度
	 * @return
	 */
	public static Bitmap getBitmap(String imageUri, String filepath,long filesize, int width, int height) {
		Bitmap bitmap = null;
		try {
			// Frees the least recently used slot once recentKeys has reached maxEntries, before
			// the lookup; this runs even when the request turns out to be a hit.
			if (recentKeys.size() >= maxEntries) {
				evictLast();
			}
			Log.d("lx", "sssssssssssssssssssss");
			bitmap = getCached(imageUri);
			// A bitmap that has been recycled is treated as a miss and decoded again; its key is
			// then moved to the front, so it appears once in recentKeys.
			if (bitmap != null && !bitmap.isRecycled()) {
				return bitmap;
			}
			Log.d("lx", "fffffffffffffffffff");
			
			
			// Without an existing file at filepath, a miss returns null; nothing is downloaded
			// here.
			if (filepath != null && new File(filepath).exists()) {
				bitmap =  decodeFile(filepath, filesize, width, height);
				Log.d("lx", "bitMap = createBitmap(filePath,filesize, width, height);");
				if(bitmap ==null){
					return null;
				}
				// All four structures change together under cacheLock; removing the key before
				// addFirst keeps it from appearing twice in recentKeys.
				synchronized (cacheLock) {
					Long sizeL = getBitmapSize(bitmap);
					cacheSize += sizeL;
					bitmapSizes.put(imageUri, sizeL);
					bitmaps.put(imageUri, bitmap);
					recentKeys.remove(imageUri);
					recentKeys.addFirst(imageUri);
					Log.d("lx", "图片加入缓存中:" + imageUri + " getBitmapNew");
					System.out.println("Memo_CACHE_SIZE:" + cacheSize);
				}
				return bitmap;
			}

			return null;
		} catch (Exception e) {
            e.printStackTrace();
            return bitmap;
		} catch (OutOfMemoryError e) {
			evictLast();
			try {
				int decodeWidth = width/2;
				int decodeHeight = height/2;
				if (filepath != null && new File(filepath).exists()) {
					bitmap = decodeSampled(filepath,decodeWidth, decodeHeight);
					   if(bitmap ==null){
							return null;
						}
						synchronized (cacheLock) {
							Long sizeL = getBitmapSize(bitmap);
							cacheSize += sizeL;
							bitmapSizes.put(imageUri, sizeL);
							bitmaps.put(imageUri, bitmap);
							recentKeys.remove(imageUri);
							recentKeys.addFirst(imageUri);
							System.out.println("Memo_CACHE_SIZE:" + cacheSize);
						}
						return bitmap;
				} 
			} catch (OutOfMemoryError e1) {
				return null;
			}
			return null;
		}
	}

	/**
	 * 返回图片原始的宽高，用于计算图片显示时候的缩放比例
	 * 
	 * @param pathName
	 * @return
	 */
	public static ImageSize getImageSize(String pathName) {

		FileInputStream inputStream = null;
		File file = new File(pathName);
		// Returns emptySize for a missing or unopenable file; the bounds are read into a new
		// ImageSize before the stream is closed.
		if (file.exists()) {
			try {
				inputStream = new FileInputStream(file);
				BitmapFactory.decodeStream(inputStream, null, boundsOptions);
				return new ImageSize(boundsOptions.outWidth,
						boundsOptions.outHeight);
			} catch (FileNotFoundException e) {
				return emptySize;
			} finally {
				closeQuietly(inputStream);
			}
		} else {
			return emptySize;
		}
	}

	public static void trimDiskCache() {
		// 缓存目录过大或剩余空间不足时，按修改时间从旧到新删除文件，保留最后10个
		File largeCacheDir = new File(StoragePaths.cachePath);
		// Any failure while measuring the directory leaves size at 0, which skips trimming
		// entirely.
		long size = 0;
		try {
			size = StorageUtil.getDirSize(largeCacheDir);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
		if (size != 0) {
			try {
				if (size >= maxDiskCacheSize) {
					File[] files = largeCacheDir.listFiles();
					// Ascending modification time puts the oldest files first, and the loop stops
					// 10 short of the end. With 25 entries, indices 0 to 14 are considered and the
					// 10 newest survive. Directories are skipped but still count toward the 10.
					Arrays.sort(files, lastModifiedComparator);
					for (int i = 0; i < files.length - 10; i++) {
						if (!(files[i].isDirectory())) {
							files[i].delete();
							System.out.println("删除缓存sdcard中的图片---"
									+ files[i].getAbsolutePath());
						}
					}

				}
				// Runs independently of the size check: deletes oldest-first again, but stops as
				// soon as free space reaches minFreeBytes.
				if (StorageUtil.getAvailableSize() < minFreeBytes) {
					File[] files = largeCacheDir.listFiles();
					Arrays.sort(files, lastModifiedComparator);
					for (int i = 0; i < files.length - 10; i++) {
						if (!(files[i].isDirectory())) {
							files[i].delete();
							System.out.println("删除缓存sdcard中的图片---"
									+ files[i].getAbsolutePath());
						}
						// Free space is re-read after every entry, whether or not it was deleted.
						if (StorageUtil.getAvailableSize() >= minFreeBytes) {
							break;
						}
					}

				}

			} catch (Exception ignore) {
				ignore.printStackTrace();
			} catch (Error e) {
				e.printStackTrace();
			}
		}

	}

	private static void closeQuietly(InputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 下载文件的方法
	 * 
	 * @param url
	 * @param filePath
	 * @return
	 */

	public static boolean downloadFile(String url, String filePath) {
		boolean ishas = false;
		// Returns false for a null path, any response other than 200, an I/O or protocol error, or
		// a cancelled transfer. It returns true only after the whole body is written and
		// FileMarker.mark has run.
		if (null != filePath) {
			try {
				File file = new File(filePath);
				URL myURL = new URL(url);
				HttpURLConnection conn = (HttpURLConnection) myURL
						.openConnection();
				// The 5-second limit applies to establishing the connection.
				conn.setConnectTimeout(1000 * 5); // 超时设置为5秒
				conn.setRequestMethod("GET");// 请求方式
				conn.setDoInput(true);
				if (conn.getResponseCode() == 200) {
					InputStream is = conn.getInputStream();
					FileOutputStream fileOutputStream = new FileOutputStream(
									file);
					byte[] buffer = new byte[1024];
					int len;
					// cancelled is checked after each read of up to 1024 bytes; once it is set,
					// the chunk just read is not written.
					while ((len = is.read(buffer)) != -1 && !cancelled) {
						fileOutputStream.write(buffer, 0, len);
					}
					is.close();
					fileOutputStream.close();
					// Both streams are already closed before the partial file is deleted.
					if(cancelled){
						if(file.exists()){
							file.delete();
						}
						return false;
					}
					FileMarker.mark(filePath, filePath);
					ishas = true;
				}
			}catch (ProtocolException e) {
				e.printStackTrace();
				Log.d("lx", "文件没有保存成功");
			} catch (IOException e) {
				e.printStackTrace();
				Log.d("lx", "文件没有保存成功");
			}
		}
		return ishas;
	}

	/**
	 * 从缓存中提取出来bitmap,其实缓存中的刷新是可以在这里放的
	 * 
	 * @param key
	 * @return
	 */
	public static Bitmap getCached(String key) {
		// A hit moves to the front of recentKeys only if the key is still listed there; a bitmap
		// whose key was dropped from the list is returned without relisting it.
		synchronized (cacheLock) {
			if (recentKeys.contains(key)) {
				Log.d("lx", "图片在缓存中:" + key);
			}
			Bitmap result = bitmaps.get(key);
			if (result == null) {
				Log.d("lx", "图片不在缓存中:" + key);
			}
			if (result != null && recentKeys.remove(key)) {
				recentKeys.addFirst(key);
			}
			return result;
		}
	}

	/**
	 * Removes the tail of recentKeys, which is the least recently used key. A protected key is
	 * still taken off the list, but its bitmap and size stay in the maps and are not recycled. An
	 * empty key is taken off the list without touching the maps.
	 */
	private static void evictLast() {
		synchronized (cacheLock) {
			if (recentKeys.size() > 0) {
				String key = recentKeys.removeLast();
				if (protectedKeys.containsKey(key)) {
					return;
				}
				Log.d("lx", "图片缓存中删除:" + key + " destoryLast");
				if (key.length() > 0) {
					Log.d("lx", "remove pic " + "key:" + key);
					Bitmap bitmap = bitmaps.remove(key);
					if (bitmapSizes.containsKey(key)) {
						cacheSize -= bitmapSizes.remove(key);
					}
					// Recycling frees the pixel memory, so any holder of this Bitmap must not draw
					// it afterwards.
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
						System.out.println("回收------" + bitmap.isRecycled()
								+ bitmaps.size() + " Memo_CACHE_SIZE:"
								+ cacheSize + " Memo_CACHE_SIZE_MAX:31457280-key" + key);
					}
				}
			}
		}
	}

	/**
	 * Acts only when key is in recentKeys, so a key that was already evicted or never listed is
	 * ignored. Unlike evictLast, it does not consult protectedKeys, and any exception is
	 * swallowed.
	 */
	public static void removeBitmap(String key) {
		try {
			synchronized (cacheLock) {
				if (recentKeys.remove(key)) {
					Log.d("lx", "图片缓存中删除:" + key + " destoryOne");
					Log.d("lx", "remove pic " + "key:" + key);
					Bitmap bitmap = bitmaps.remove(key);
					if (bitmapSizes.containsKey(key)) {
						cacheSize -= bitmapSizes.remove(key);
					}
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
						System.out.println("----------------回收------"
								+ bitmap.isRecycled() + bitmaps.size()
								+ " Memo_CACHE_SIZE:" + cacheSize
								+ " Memo_CACHE_SIZE_MAX:31457280-Path"
								+ key);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Sorts files oldest first for trimDiskCache; it is assigned in the second static initializer.
	 */
	static Comparator<File> lastModifiedComparator;

}
