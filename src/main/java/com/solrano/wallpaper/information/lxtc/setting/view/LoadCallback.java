/*
 * Puts a loaded preview bitmap into WallpaperLookAct's imageView.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.graphics.Bitmap;

import com.solrano.wallpaper.information.framework.exception.FrameworkException;
import com.solrano.wallpaper.information.framework.task.SimpleCallback;

/**
 * The online viewer's preview picture, loaded while the full picture is not on the phone.
 */
class LoadCallback extends SimpleCallback<Bitmap> {
    final WallpaperLookAct activity;

    LoadCallback(WallpaperLookAct act) {
        activity = act;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // A null bitmap, or an imageView that is not set, leaves the screen as it is.
        if (bitmap != null && activity.imageView != null) {
            activity.imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Failures, errors and exceptions are all ignored, so whatever the view already shows stays.
     */
    @Override
    public void onFailure(FrameworkException e) {
    }

    @Override
    public void onError(Error e) {
    }

    @Override
    public void onException(Exception e) {
    }
}
