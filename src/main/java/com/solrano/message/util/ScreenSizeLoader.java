/*
 * Reads DisplayMetrics from the activity's default display. The values are current pixel counts,
 * so width and height swap when the screen rotates.
 */
package com.solrano.message.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Reads the screen's width and height in pixels, as { width, height }.
 */
public class ScreenSizeLoader {
	public static int[] load(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}
}
