/*
 * Caches a loaded album thumbnail on the CPicdir at that index, so later binds skip loading, and
 * shows it. Exceptions are printed and swallowed.
 */
package com.solrano.sendtopic.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solrano.sendtopic.bitmap.ImageCallback;

class PhotoDirImageListener implements ImageCallback{
	final PhotoDirAdapter owner;

	PhotoDirImageListener(PhotoDirAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onImageLoaded(ImageView imageView, Integer index, Bitmap bitmap) {
		try {

			owner.dirs.get(index).mbitmap = bitmap;
			imageView.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
