/*
 * Finishes an ImageLoadTask. It caches the bitmap under its url if a cache exists, the url is
 * non-empty and the bitmap is non-null, then passes the bitmap, even a null one, to onSuccess.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import android.text.TextUtils;

/**
 * 图片发放任务
 */
class ImageDeliveryTask implements Runnable {
	final ImageLoadTask owner;

	ImageDeliveryTask(ImageLoadTask task) {
		this.owner = task;
	}

	@Override
	public void run() {
		if (owner.loader.cache != null && (!TextUtils.isEmpty(owner.url))) {
			if (owner.bitmap != null) {
				owner.loader.cache.put(owner.url, owner.bitmap);
			}
		}
		if (owner.callback != null) {
			owner.callback.onSuccess(owner.bitmap);
		}
	}
}
