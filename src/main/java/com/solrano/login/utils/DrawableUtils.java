/*
 * Decodes drawable resources at reduced cost when memory is tight.
 */
package com.solrano.login.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.solrano.common.util.ConsoleLog;

public class DrawableUtils {

	/**
	 * Loads a bitmap resource at half size in 16-bit colour, for when memory ran short loading it
	 * whole; null when even that fails or the resource is no bitmap.
	 */
	public static Drawable loadDrawable(Context context, int resId) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so transparent areas
			// come out opaque.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			// Halves each side: a 400x300 image decodes as 200x150, a quarter of the pixels.
			options.inSampleSize = 2;
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
			if (bitmap != null) {
				return new BitmapDrawable(context.getResources(), bitmap);
			}
		} catch (OutOfMemoryError e) {
			ConsoleLog.printStackTrace(e);
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
		return null;
	}
}
