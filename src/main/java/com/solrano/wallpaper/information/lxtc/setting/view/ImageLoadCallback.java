/*
 * Receives the result of decoding a file for WallpaperLocalLookAct. Each request carries the path
 * it was made for, and on success that path is compared with the activity's currentPath.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.graphics.Bitmap;

import com.solrano.wallpaper.information.framework.exception.FrameworkException;
import com.solrano.wallpaper.information.framework.task.SimpleCallback;

/**
 * The local viewer's picture, decoded from its file; dropped when the viewer has moved on to
 * another file meanwhile.
 */
class ImageLoadCallback extends SimpleCallback<Bitmap> {
    final WallpaperLocalLookAct activity;
    private final String path;

    ImageLoadCallback(WallpaperLocalLookAct act, String path) {
        activity = act;
        this.path = path;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // A result for any path other than the current one is dropped, so a slow decode cannot
        // replace a newer picture; a null currentPath also drops it, and path itself must not be
        // null.
        if (!path.equals(activity.currentPath)) {
            return;
        }
        // A successful but null bitmap falls back to the default image.
        if (bitmap == null) {
            activity.setDefaultImage();
        } else {
            activity.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onFailure(FrameworkException e) {
        // All three failure callbacks set the default image, without the path check.
        activity.setDefaultImage();
    }

    @Override
    public void onError(Error e) {
        activity.setDefaultImage();
    }

    @Override
    public void onException(Exception e) {
        activity.setDefaultImage();
    }
}
