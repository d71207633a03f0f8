/*
 * Decodes an image file in two passes to limit memory use. The first pass reads only the
 * dimensions; the second decodes the pixels at a power-of-two sample size chosen from them.
 */
package com.solrano.message.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes picture files no larger than they need to be for the screen.
 */
public class BitmapLoader {
	/**
	 * The picture at path, sampled down by powers of two while it is still more than twice as wide
	 * or high as reqWidth x reqHeight; null when it can't be decoded.
	 */
	public static Bitmap loadSampledBitmap(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// When the bounds can't be read, the dimensions aren't positive, so the loop never runs
		// and the sample stays 1.
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		if (reqWidth > 0 && reqHeight > 0) {
			// Example: 4000×3000 for 1000×1000. 2000 ≥ 1000 gives 2, then 1000 ≥ 1000 gives 4,
			// then 500 and 375 stop the loop, so the image decodes at 1000×750.
			while (options.outWidth / (sample * 2) >= reqWidth || options.outHeight / (sample * 2) >= reqHeight) {
				sample *= 2;
			}
		}
		// New Options, so inJustDecodeBounds is off for the real decode.
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
