/*
 * Background task that decodes a file through ImageLoader.loadSampledBitmap, sampled down toward
 * the target width and height, into the inherited result. A non-positive target dimension means no
 * sampling, and exceptions and OutOfMemoryError are printed and leave result unset.
 */
package com.solrano.sendtopic.cache;

class ResizedBitmapTask extends BitmapTask {

    final ImageLoader loader;
    private final String path;
    private final int targetWidth;
    private final int targetHeight;

    ResizedBitmapTask(ImageLoader context, ImageLoader loader, String path, int targetWidth, int targetHeight) {
        super(context);
        this.loader = loader;
        this.path = path;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    void decode() {
        try {
            super.result = loader.loadSampledBitmap(path, targetWidth, targetHeight);
        } catch (Exception te) {
            te.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }
}
