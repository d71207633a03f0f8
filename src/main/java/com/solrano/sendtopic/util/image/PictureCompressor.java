/*
 * Decodes a picture at reduced resolution by choosing a sample size from its bounds before the
 * real decode.
 */
package com.solrano.sendtopic.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按目标宽高采样解码图片
 */
public class PictureCompressor {

	/**
	 * Decodes with the largest power-of-two sample size that keeps both sides at least the
	 * requested size; 0 for either side decodes at full size. Null when the file is not a picture.
	 */
	public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		if (reqWidth > 0 && reqHeight > 0) {
			// For example, 4000x3000 asked as 1000x750 tries 2 (2000x1500 fits) and then 4
			// (1000x750 fits), but 8 gives 500 and stops, so it decodes at 1000x750.
			while (options.outWidth / (sample * 2) >= reqWidth
					&& options.outHeight / (sample * 2) >= reqHeight) {
				sample *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
