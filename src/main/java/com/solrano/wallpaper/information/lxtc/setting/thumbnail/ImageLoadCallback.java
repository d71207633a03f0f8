/*
 * Receives the result of an asynchronous thumbnail load and shows it only when the holder is not
 * yet filled and is still bound to the URL that was requested.
 */
package com.solrano.wallpaper.information.lxtc.setting.thumbnail;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.solrano.wallpaper.information.framework.exception.FrameworkException;
import com.solrano.wallpaper.information.framework.task.SimpleCallback;
import com.solrano.wallpaper.information.lxtc.setting.util.CacheUtils;

class ImageLoadCallback extends SimpleCallback<Bitmap>{
	final ImageViewHolder holder;
	private final String imageUrl;

	ImageLoadCallback(ImageViewHolder holder, String imageUrl) {
		this.holder = holder;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onSuccess(Bitmap bitmap) {

		try {
			// A cache hit or an earlier callback may already have filled this cell; the later
			// result is ignored.
			if (this.holder.loaded) {
				return;
			}

			if (bitmap == null) {
				this.holder.setDefaultImage();
				return;
			}

			if (!TextUtils.isEmpty(this.imageUrl)) {
				// Views are recycled, so when the load finishes the holder may show another bean;
				// a mismatched URL is dropped and the current image stays.
				if (this.imageUrl.equals(this.holder.bean.prevurl)) {
					this.holder.loaded = true;
					this.holder.bitmap = bitmap;
					CacheUtils.showImageWithAnimation(this.holder.imageView, this.holder.bitmap);
					System.out.println("--showImgAnim--"+ imageUrl);

				}

			}

		} catch (Exception e) {

			e.printStackTrace();
			// Any failure while showing falls back to the type's placeholder; the three failure
			// callbacks do nothing, leaving the placeholder set by bind.
			this.holder.setDefaultImage();
		}

	}

	@Override
	public void onFailure(FrameworkException e) {

	}

	@Override
	public void onException(Exception e) {

	}

	@Override
	public void onError(Error e) {

	}
}
