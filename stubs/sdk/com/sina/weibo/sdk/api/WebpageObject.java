package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * Stand-in for the Weibo SDK: a web page attached to a post.
 */
public class WebpageObject {
	public String identify;
	public String title;
	public String description;
	public String defaultText;
	public String actionUrl;
	public Bitmap thumbImage;

	/**
	 * Keeps the Bitmap as is; the SDK's setThumbImage compresses it into thumbData bytes.
	 */
	public void setThumbImage(Bitmap bitmap) {
		thumbImage = bitmap;
	}
}
