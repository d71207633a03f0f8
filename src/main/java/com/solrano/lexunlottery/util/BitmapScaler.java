/*
 * Decodes an image stream and stretches it to an exact target size.
 */
package com.solrano.lexunlottery.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.InputStream;

public class BitmapScaler {

	public static Bitmap decodeScaled(InputStream is, int viewwidth, int viewheight) {
		try {
			Bitmap bmp = BitmapFactory.decodeStream(is);
			if (bmp == null)
				return null;
			int bmpwidth = bmp.getWidth();
			int bmpheight = bmp.getHeight();

			// If either target dimension is zero, both fall back to 200 by 200.
			if (viewwidth == 0 || viewheight == 0) {
				viewwidth = viewheight = 200;
			}

			// Each axis is scaled on its own, so a 400x300 image into 200x200 gives 0.5 and about
			// 0.667, and the aspect ratio is not kept.
			float scalex = (float) viewwidth / (float) bmpwidth;
			float scaley = (float) viewheight / (float) bmpheight;
			Matrix m = new Matrix();
			m.postScale(scalex, scaley);

			// The filter flag smooths the result while scaling.
			Bitmap bmnew = Bitmap.createBitmap(bmp, 0, 0, bmpwidth, bmpheight, m, true);

			return bmnew;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
