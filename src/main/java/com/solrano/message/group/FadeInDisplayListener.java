/*
 * Fades in a loaded image only the first time its URL finishes loading; later loads of the same
 * URL show it without the animation.
 */
package com.solrano.message.group;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInDisplayListener extends SimpleImageLoadingListener {
    /**
     * The list is static, so a URL recorded by any instance suppresses the fade for all of them.
     * Entries are never removed here.
     */
    static final List<String> displayedUrls = Collections
            .synchronizedList(new LinkedList<String>());

    public FadeInDisplayListener() {
        super();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            // fade in only the first time an image is shown
            boolean firstDisplay = !displayedUrls.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                displayedUrls.add(imageUri);
            }
        }
    }
}
