/*
 * Background task for images not yet on disk. It downloads the URL to its cache-folder path with
 * downloadFile from the BitmapCache in the bitmap package, decodes the file at full size, and
 * caches the bitmap under the URL as well as under the file path that loadSampledBitmap uses. An
 * Exception is reported through ErrorNotifyTask and an Error, including an OutOfMemoryError
 * rethrown by loadSampledBitmap, through ErrorTask; both are posted to the loader's main handler,
 * and result is then left unset.
 */
package com.solrano.sendtopic.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.solrano.sendtopic.face.AndroidUtil;

class UrlBitmapTask extends BitmapTask {

    final ImageLoader loader;
    private final String path;
    private final ImageLoadCallback callback;
    
    @SuppressWarnings("unchecked")
    UrlBitmapTask(ImageLoader context, ImageLoader loader, String path, ImageLoadCallback callback) {
        super(context);
        this.loader = loader;
        this.path = path;
        this.callback = callback;
    }

    @Override
    void decode() {
        Bitmap result = null;
        try {
            String destPath = AndroidUtil.buildFilePath(path, loader.cacheDir);
            if (!TextUtils.isEmpty(destPath)) {
                boolean downloadSuccess = com.solrano.sendtopic.bitmap.BitmapCache.downloadFile(path, destPath);
                if (downloadSuccess) {
                    result = loader.loadSampledBitmap(destPath, 0, 0);
                }
                if (result != null) {
                    BitmapCache.getInstance().putBitmap(path, result);
                }
            }
            // Set even after a failed download, in which case it is null.
            super.result = result;
        } catch (final Exception ex) {
            loader.mainHandler.post(new ErrorNotifyTask(this, callback, ex));
        } catch (final Error er) {
            loader.mainHandler.post(new ErrorTask(this, callback, er));
        }
    }
}
