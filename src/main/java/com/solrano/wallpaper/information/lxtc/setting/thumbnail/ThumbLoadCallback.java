/*
 * Callback for one thumbnail request from ThumbHolder.loadImage, holding the path that was
 * requested. On success it shows the bitmap with an animation only when the holder is still
 * unloaded and still bound to that same path. The failure, error and exception callbacks do
 * nothing.
 */
package com.solrano.wallpaper.information.lxtc.setting.thumbnail;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.solrano.wallpaper.information.framework.exception.FrameworkException;
import com.solrano.wallpaper.information.framework.task.SimpleCallback;
import com.solrano.wallpaper.information.lxtc.setting.util.CacheUtils;

class ThumbLoadCallback extends SimpleCallback<Bitmap> {
    private final String path;
    final ThumbHolder holder;
    ThumbLoadCallback(ThumbHolder holder, String currentPath) {
        this.holder = holder;
        path = currentPath;
    }

    @Override
    public void onSuccess(Bitmap b) {
        try {
            if(!holder.loaded) {
                if (null == b) holder.showDefaultImage();
                else if (!TextUtils.isEmpty(path) && path.equals(holder.path)) {
                    // Setting loaded first keeps a later cache hit in loadImage, or a second
                    // callback, from replacing this image.
                    holder.loaded = true;
                    holder.bitmap = b;
                    CacheUtils.showImageWithAnimation(holder.imageView, holder.bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.showDefaultImage();
        }
    }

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
