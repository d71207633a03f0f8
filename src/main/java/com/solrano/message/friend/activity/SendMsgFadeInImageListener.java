/*
 * Image-loader callback that fades a loaded bitmap in over 500 ms the first time its URI appears,
 * and skips the animation afterwards. Which URIs have been seen is checked against one list shared
 * by every instance.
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

/**
 * Image-loader listener that fades an image in only the first time its URI is shown.
 */
public class SendMsgFadeInImageListener extends SimpleImageLoadingListener {
	
	/**
	 * Static and synchronized, so it is shared by all instances and across threads; entries are
	 * never removed.
	 */
	static final List<String> displayedImageUris = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
		if (loadedBitmap != null) {
			// The cast is unchecked, so this listener must only be used with ImageView targets.
			ImageView imageView = (ImageView) view;
			// Already-shown URIs skip the 500 ms fade, so scrolling back does not animate again.
			boolean animate = !displayedImageUris.contains(imageUri);
			if (animate) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImageUris.add(imageUri);
			}
		}
	}
}
