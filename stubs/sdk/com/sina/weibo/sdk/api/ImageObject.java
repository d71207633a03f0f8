package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * Stand-in for the Weibo SDK: the picture of a post.
 */
public class ImageObject {
	public Bitmap image;

	/**
	 * Keeps the Bitmap as is; the SDK's setImageObject compresses it into imageData bytes.
	 */
	public void setImageObject(Bitmap bitmap) {
		image = bitmap;
	}
}
