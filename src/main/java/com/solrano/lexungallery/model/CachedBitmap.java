/*
 * Holds a bitmap together with an index and a use counter that starts at zero.
 */
package com.solrano.lexungallery.model;

import android.graphics.Bitmap;

public class CachedBitmap {
	  public Bitmap bitmap;
	  public int index;
	  public int useCount = 0;
}
