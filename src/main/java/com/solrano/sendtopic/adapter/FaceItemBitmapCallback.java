/*
 * Callback that each FaceItemHolder passes to the face loader; onBitmapLoaded is the only method
 * that acts.
 */
package com.solrano.sendtopic.adapter;

import android.graphics.Bitmap;

import com.solrano.sendtopic.cache.ImageLoadCallback;

/**
 * Delivers async face bitmaps to a holder; errors and exceptions are ignored.
 */
class FaceItemBitmapCallback implements ImageLoadCallback<Bitmap> {
	final FaceItemHolder holder;

	FaceItemBitmapCallback(FaceItemHolder v) {
		this.holder = v;
	}

	@Override
	public void onError(Error e) {
	}

	@Override
	public void onException(Exception e) {
	}

	@Override
	public void onBitmapLoaded(String key, Bitmap b) {
		try {
			if (b != null && holder.faceImage != null) {
				// Drops results for a path the recycled holder no longer shows, so an old image
				// cannot overwrite the current face.
				if (holder.face.path.equals(key)) {
					holder.faceImage.setImageBitmap(b);
				}
			}
		} catch (Exception ex) {
			// An exception inside, such as one from a null face or path, is printed, and the image
			// stays as it was.
			ex.printStackTrace();
		}
	}

}
