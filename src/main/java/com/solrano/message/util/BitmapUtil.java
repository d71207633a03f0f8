/*
 * Makes a rounded-corner copy of a bitmap by drawing a rounded rectangle as a mask, then drawing
 * the bitmap over it with SRC_IN. display() uses the instance's radius and falls back to the
 * original bitmap when no copy is made.
 */
package com.solrano.message.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows pictures in the message rows with rounded corners, scaled to the row's image view.
 */
public class BitmapUtil {
	private final int radius;

	public BitmapUtil(int radius) {
		this.radius = radius;
	}

	/** Sets the bitmap, rounded with this helper's corner radius, into the view. */
	public void display(Bitmap bitmap, ImageView imageView) {
		Bitmap rounded = createRoundedBitmap(bitmap, imageView, radius);
		imageView.setImageBitmap(rounded != null ? rounded : bitmap);
	}

	/**
	 * A copy of bitmap scaled to the view's laid-out or requested size (its own size when the
	 * view has none) with corners of the given radius; null for no bitmap.
	 */
	public static Bitmap createRoundedBitmap(Bitmap bitmap, ImageView view, int radius) {
		if (bitmap == null) {
			return null;
		}
		// The size comes from the laid-out size first, then from layout params when both are
		// positive, then from the bitmap itself. For example, a 0x0 view with 100x100 params gives
		// 100x100.
		int width = view == null ? 0 : view.getWidth();
		int height = view == null ? 0 : view.getHeight();
		// WRAP_CONTENT and MATCH_PARENT params are negative, so they fall through to the bitmap's
		// own size.
		if ((width <= 0 || height <= 0) && view != null) {
			ViewGroup.LayoutParams params = view.getLayoutParams();
			if (params != null && params.width > 0 && params.height > 0) {
				width = params.width;
				height = params.height;
			}
		}
		if (width <= 0 || height <= 0) {
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		}
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		RectF rect = new RectF(0, 0, width, height);
		// The mask is drawn first. SRC_IN then keeps bitmap pixels only where the mask is, so the
		// corners stay transparent.
		canvas.drawRoundRect(rect, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The whole source is stretched to the target without keeping its aspect ratio. For
		// example, 200x100 drawn into 100x100 halves only the width.
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, width,
				height), paint);
		return output;
	}
}
