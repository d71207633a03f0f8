/*
 * Receives a loaded bitmap together with its target view and an index.
 */
package com.solrano.sendtopic.bitmap;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 回调接口
 */
public interface ImageCallback {
	public void onImageLoaded(ImageView photo, Integer index, Bitmap bitmap);
}
