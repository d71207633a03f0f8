/*
 * Picture helpers built on BitmapFactory and ThumbnailUtils.
 */
package com.solrano.message.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import java.io.FileOutputStream;

/**
 * Picture work of the message screens: shrinking a photo before it is sent and a video's
 * thumbnail.
 */
public class ImageUtils {

	/**
	 * Writes the picture at srcPath to destPath as a JPEG whose longer side is at most maxSide
	 * pixels, lowering the quality until the file is at most maxKb kilobytes (or the quality is
	 * down to 10). The two paths may be the same. Returns false when the picture can't be read
	 * or written.
	 */
	public static boolean compressImage(String srcPath, String destPath, int maxKb, int maxSide) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions, without loading pixels. An unreadable or
		// missing file leaves the width at 0 and returns false.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return false;
		}
		int sample = 1;
		// The sample doubles until the longer side fits. For example, 4000 px with maxSide 1024
		// gives 2000 and then 1000, so the sample is 4.
		while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
		if (bitmap == null) {
			return false;
		}
		try {
			int quality = 90;
			byte[] data;
			// Quality steps through 90, 80 and so on down to 10. The loop stops at the first
			// result that fits maxKb or after the pass at 10, and the last bytes are written even
			// if they are still too big.
			do {
				java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
				data = bytes.toByteArray();
				quality -= 10;
			} while (data.length > maxKb * 1024 && quality >= 10);
			// The file is opened only after decoding is done, which is why destPath may equal
			// srcPath.
			FileOutputStream out = new FileOutputStream(destPath);
			try {
				out.write(data);
			} finally {
				out.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// The decoded bitmap is used only here, so it is recycled on every exit path.
			bitmap.recycle();
		}
	}

	/**
	 * The thumbnail of the video file (kind is MediaStore.Images.Thumbnails.MINI_KIND or
	 * MICRO_KIND); null when the file can't be read.
	 */
	public static Bitmap createVideoThumbnail(String path, int kind) {
		if (path == null) {
			return null;
		}
		try {
			// Any exception becomes null, the same as an unreadable file.
			return ThumbnailUtils.createVideoThumbnail(path, kind);
		} catch (Exception e) {
			return null;
		}
	}
}
