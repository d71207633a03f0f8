/*
 * Shared map from face asset file names to decoded bitmaps, filled by FaceUtils.buildFaceText.
 */
package com.solrano.romload.information.lxtc.util;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class BitmapCache {
	public static Map<String, Bitmap> bitmaps = null;

	static {
		bitmaps = new HashMap<String, Bitmap>();
	}
}
