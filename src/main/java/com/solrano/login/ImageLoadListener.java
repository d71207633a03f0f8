/*
 * Logs the URI of each image load that completes or fails for UpdateUserinfoActivity; started and
 * cancelled loads are ignored.
 */
package com.solrano.login;

import android.graphics.Bitmap;
import android.view.View;

import com.solrano.common.util.ConsoleLog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {
	final UpdateUserinfoActivity activity;

	ImageLoadListener(UpdateUserinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// The bitmap and view are not used; only the URI is logged.
		ConsoleLog.println("onLoadingComplete:" + imageUri);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// failReason is not read, so the log carries no cause.
		ConsoleLog.println("onLoadingFailed:" + imageUri);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
}
