/*
 * Fills DisplayMetrics from the default display of the activity's window manager and returns its
 * pixel width and height as a ScreenSize.
 */
package com.solrano.message.bitmap;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Reads the screen size of an activity's display.
 */
public class ScreenHelper {
	public static ScreenSize getScreenSize(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
	}
}
