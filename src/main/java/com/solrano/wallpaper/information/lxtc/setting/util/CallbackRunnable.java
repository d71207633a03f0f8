/*
 * Posted to the loader's handler when a load fails with a `FrameworkException`. It calls the
 * callback's `onFailure` with that error on the handler's thread, and does nothing when the
 * callback is null.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import com.solrano.wallpaper.information.framework.exception.FrameworkException;
import com.solrano.wallpaper.information.framework.task.SimpleCallback;

class CallbackRunnable implements Runnable {
    final FrameworkLoadTask task;
    private final SimpleCallback callback;
    private final FrameworkException error;

    CallbackRunnable(FrameworkLoadTask task, SimpleCallback callback, FrameworkException error) {
        this.task = task;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
