/*
 * Decodes a local file toward `width`×`height` through `decodeWithRetry` into the inherited
 * `bitmap` field. An exception, or an `OutOfMemoryError` that escapes the last retry, is printed,
 * and this call leaves `bitmap` unassigned.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

class SizedLoadTask extends ImageLoadTask{

    final ImageLoader loader;
    private final String path;
    private final int width;
    private final int height;

    SizedLoadTask(ImageLoader owner, ImageLoader loader, String path, int width, int height) {
        super(owner);
        this.loader = loader;
        this.path = path;
        this.width = width;
        this.height = height;
    }

    @Override
    void load() {
        try {
            bitmap = loader.decodeWithRetry(path, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error){
            error.printStackTrace();
        }
    }

}
