/*
 * Receives a loaded thumbnail for a grid position, caches it on that CFileM so later getView calls
 * reuse it, and shows it. Any exception, such as an index no longer in the list, is printed and
 * dropped.
 */
package com.solrano.sendtopic.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.solrano.sendtopic.bitmap.ImageCallback;

class MultiSelectImageListener implements ImageCallback {
	final MultiSelectPhotoAdapter owner;

	MultiSelectImageListener(MultiSelectPhotoAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onImageLoaded(ImageView imageView, Integer index, Bitmap bitmap) {
		Log.d("imageLoadListener", "onImageLoad-->imageview != null:"
				+ index);
		try {
			owner.files.get(index).bitmap = bitmap;
			imageView.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
