/*
 * Downscales and re-encodes a picture in two decodes: one that reads only the size, then one at a
 * power-of-two sample size.
 */
package com.solrano.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture files.
 */
public class ImageUtils {
	/** The longest side a compressed picture keeps. */
	public static final int MAX_SIDE = 1280;

	/**
	 * Writes the picture at src to dst (which may be src) as a JPEG of quality 80, halved until its
	 * longest side is at most MAX_SIDE. Returns false when src is no picture or dst can't be
	 * written.
	 */
	public static boolean compressImage(String src, String dst) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		// If src can't be read, the bounds stay -1, the loop never runs, and the second decode
		// returns null.
		BitmapFactory.decodeFile(src, bounds);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		// A 4000 x 3000 picture gives 4000, then 2000, then 1000 at sample size 4, so it decodes
		// to about 1000 x 750.
		while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
			options.inSampleSize *= 2;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(src, options);
		if (bitmap == null) {
			return false;
		}
		FileOutputStream out = null;
		try {
			// The bitmap is fully in memory before dst is opened, which is why dst may equal src.
			out = new FileOutputStream(dst);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		} catch (IOException e) {
			ConsoleLog.printStackTrace(e);
			return false;
		} finally {
			FileUtils.closeQuietly(out);
			bitmap.recycle();
		}
	}
}
