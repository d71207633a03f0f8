/*
 * Image-loader listener that fades a loaded image in over 500 ms the first time its URI is
 * displayed. It then records the URI in a shared synchronized list, so later loads of the same URI
 * appear without the animation. Null bitmaps are ignored.
 */
package com.solrano.message.friend.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public  class FadeInImageListener extends SimpleImageLoadingListener {

	/**
	 * Shared by all instances and never trimmed; contains() does a linear scan over it.
	 */
	static final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			// The cast assumes the loader's target view is an ImageView.
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !loadedUris.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedUris.add(imageUri);
			}
		}
	}
}
