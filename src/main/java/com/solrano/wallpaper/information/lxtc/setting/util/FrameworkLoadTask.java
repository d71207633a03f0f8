/*
 * Fetches a bitmap for a path through the loader's `DiskCache` and stores it in the inherited
 * `bitmap` field. Each failure kind is wrapped in its own runnable and posted to the loader's
 * handler: `CallbackRunnable` for `FrameworkException`, `ExceptionDeliveryTask` for other
 * exceptions and `ErrorDeliveryTask` for errors.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import com.solrano.wallpaper.information.framework.exception.FrameworkException;
import com.solrano.wallpaper.information.framework.task.SimpleCallback;

class FrameworkLoadTask extends ImageLoadTask{

    final ImageLoader loader;
    private final String path;
    @SuppressWarnings("rawtypes")
    private final SimpleCallback callback;

    @SuppressWarnings("rawtypes")
    FrameworkLoadTask(ImageLoader owner, ImageLoader loader, String path, SimpleCallback callback) {
        super(owner);
        this.loader = loader;
        this.path = path;
        this.callback = callback;
    }

    @Override
    void load() {
        try {
            bitmap = loader.storage.get(path);
        } catch (FrameworkException e) {
            loader.handler.post(new CallbackRunnable(this, callback, e));
        } catch (Exception e) {
            loader.handler.post(new ExceptionDeliveryTask(this,callback,e));
        } catch (Error error){
            loader.handler.post(new ErrorDeliveryTask(this, callback, error));
        }
    }

}
