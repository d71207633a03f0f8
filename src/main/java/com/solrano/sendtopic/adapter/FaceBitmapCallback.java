/*
 * Image-load callback for a face-type tab. It sets the bitmap only when the holder still expects
 * that URL, so a late result for a reused holder cannot replace a newer image. Errors and
 * exceptions from the loader are ignored.
 */
package com.solrano.sendtopic.adapter;

import android.graphics.Bitmap;

import com.solrano.sendtopic.cache.ImageLoadCallback;

class FaceBitmapCallback implements ImageLoadCallback<Bitmap> {
	final FaceTypeHolder holder;

	FaceBitmapCallback(FaceTypeHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onBitmapLoaded(String url, Bitmap bitmap) {
		try {
			// only apply if the holder still shows the same image
			if (bitmap != null
					&& holder.imageView != null
					&& holder.imageUrl.equals(url)) {
				holder.imageView.setImageBitmap(bitmap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Error e) {
	}

	@Override
	public void onException(Exception e) {
	}

}
