/*
 * Shrinks a picture for upload. A bounds-only decode reads its size, and PictureCompressor decodes
 * a sampled copy at least the target size. An exact scale then brings it to the target before it
 * is written as JPEG at quality 80. Both bitmaps are recycled before returning.
 */
package com.solrano.sendtopic.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片
 */
public class ImageCompressor {

	/**
	 * Writes src to dst as a JPEG no taller than maxHeight, keeping its proportions; a smaller
	 * picture keeps its size. Returns false when src cannot be decoded or dst not written.
	 */
	public static boolean compressImage(String src, String dst, int maxHeight) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(src, bounds);
		if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
			return false;
		}
		int width = bounds.outWidth;
		int height = bounds.outHeight;
		if (height > maxHeight) {
			// For example, a picture 3000 wide and 4000 high with maxHeight 1000 gets width
			// 3000*1000/4000 = 750. The minimum of 1 keeps a very wide, short picture from
			// reaching width 0.
			width = Math.max(1, width * maxHeight / height);
			height = maxHeight;
		}
		Bitmap decoded = PictureCompressor.decodeSampledBitmap(src, width, height);
		if (decoded == null) {
			return false;
		}
		// The sampled decode can be larger than the target, so it is scaled exactly unless its
		// height already matches.
		Bitmap scaled = decoded.getHeight() == height ? decoded : Bitmap.createScaledBitmap(decoded, width, height, true);
		FileOutputStream out = null;
		try {
			new File(dst).getParentFile().mkdirs();
			out = new FileOutputStream(dst);
			return scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
			if (scaled != decoded) {
				scaled.recycle();
			}
			decoded.recycle();
		}
	}
}
