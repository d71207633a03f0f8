/*
 * Load callback that caches each finished bitmap on the adapter's FileItem at index t and then
 * shows it in the target image view.
 */
package com.solrano.sendtopic.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solrano.sendtopic.bitmap.ImageCallback;

class PictureLoadCallback implements ImageCallback{

	PictureLoadCallback(PictureGridAdapter adapter){
		this.adapter = adapter;
	}
	final PictureGridAdapter adapter;
	@Override
	public void onImageLoaded(ImageView img, Integer t,
			Bitmap imageBitmap) {
		adapter.pictures.get(t).bitmap = imageBitmap;
		img.setImageBitmap(imageBitmap);
		
	}

}
