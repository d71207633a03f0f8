/*
 * Decodes bitmaps in two ways: from app resources at RGB_565 with an optional integer sample size,
 * or from a file path scaled down toward a requested width and height. The half-size and
 * quarter-size helpers pass ratios 2 and 4 to the resource sampler. Only the file-path loader uses
 * the static cache. The cache holds soft references, so the garbage collector may clear a bitmap;
 * a cleared entry is simply decoded again.
 */
package com.solrano.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapUtils {
	
	// 以路径和请求尺寸的哈希值为键缓存位图的软引用
	private static HashMap<Integer, SoftReference<Bitmap>> bitmapCache =new HashMap<Integer, SoftReference<Bitmap>>();
	
	/** 加载资源里面的图片 */
	public static Bitmap loadBitmap(Context context,int resourceId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();

		// 因为每个像素硬编码是2个byte，而ARGB_8888占4个byte，显示质量可想而知
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		// 与inInputShareable配合使用
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resourceId);
		return BitmapFactory.decodeStream(is, null, opt);

	}
	
	/** 加载图片有大小样本的图片 */
	public static Bitmap loadBitmapSampled(Context context, int resourceId, int size) {

		BitmapFactory.Options opt = new BitmapFactory.Options();

		// 因为每个像素硬编码是2个byte，而ARGB_8888占4个byte，显示质量可想而知
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		// 与inInputShareable配合使用
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// A size of 0 keeps the default sample size, so the resource decodes at full size.
		if (size != 0) {
			// 缩放
			opt.inSampleSize = size;
		}
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resourceId);
		return BitmapFactory.decodeStream(is, null, opt);
	}

	/**
	 * 按请求的宽高缩放加载图片
	 */
	public static Bitmap loadScaledBitmap(String path, float requestWidth,float requestHeight) {
		Bitmap bmp = null;
		if (TextUtils.isEmpty(path)) {
			bmp = null;
		} else {
			// The key embeds the text of each float, so a 300 by 200 request appends "300.0x200.0"
			// to the path, and only the hashCode of that string is stored as the map key.
			String key = path + requestWidth + "x" + requestHeight;
			if (bitmapCache.containsKey(key.hashCode()) && bitmapCache.get(key.hashCode()).get() != null) {
				bmp = bitmapCache.get(key.hashCode()).get();
			} else {
				
				BitmapFactory.Options options = new BitmapFactory.Options();
				// This first pass fills outWidth and outHeight without allocating pixels, so the
				// ratio below can be computed before the real decode.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(path, options);
				options.inJustDecodeBounds = false;
				float scale = 1;
				options.inSampleSize = 1;
				// The sample size is the larger of the two truncated ratios. A 1000x800 file
				// requested at 300x300 gives 3.33 and then 2.67, so inSampleSize ends as 3. A
				// request of 0 or less leaves that side at ratio 1.
				if (requestWidth > 0) {
					scale = options.outWidth/requestWidth;
				}
				options.inSampleSize = (int) scale;
				if (requestHeight > 0) {
					scale = options.outHeight/requestHeight;
				}
				if (scale > options.inSampleSize) {
					options.inSampleSize = (int) scale;
				}
				// A request larger than the image gives a truncated ratio of 0, which this raises
				// to 1.
				options.inSampleSize = Math.max(1, options.inSampleSize);
				options.inJustDecodeBounds = false;
				bmp = BitmapFactory.decodeFile(path,
						options);

				if (bmp != null) {
					bitmapCache.put(key.hashCode(), new SoftReference<Bitmap>(bmp));
				}
			}

		}
		return bmp;
	}

	/** 半样加载图片 */
	public static Bitmap loadHalfSizeBitmap(Context context, int resourceId) {
		return loadBitmapSampled(context, resourceId, 2);
	}

	/** 1/4大小加载图片 */
	public static Bitmap loadQuarterSizeBitmap(Context context, int resourceId) {
		return loadBitmapSampled(context, resourceId, 4);
	} 

}
