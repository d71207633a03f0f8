/*
 * Decodes the local cache file chosen by `loadBitmapAsync` toward a fixed 200×200 target through
 * `decodeWithRetry`. Exceptions and an escaping `OutOfMemoryError` are printed and swallowed.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

class ThumbnailLoadTask extends ImageLoadTask{

    final ImageLoader loader;
    private final String path;

    ThumbnailLoadTask(ImageLoader owner, ImageLoader loader, String path) {
        super(owner);
        this.loader = loader;
        this.path = path;
    }

    @Override
    void load() {
        try {
            bitmap = loader.decodeWithRetry(path, 200, 200);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error){
            error.printStackTrace();
        }
    }
}
