/*
 * Runnable that UrlBitmapTask posts to the loader's main handler to pass a decode exception to the
 * callback's onException; does nothing when the callback is null.
 */
package com.solrano.sendtopic.cache;

class ErrorNotifyTask implements Runnable {

    final UrlBitmapTask task;
    private final ImageLoadCallback callback;
    private final Exception error;

    @SuppressWarnings("unchecked")
    ErrorNotifyTask(UrlBitmapTask task, ImageLoadCallback callback, Exception error) {
        this.task = task;
        this.callback = callback;
        this.error = error;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        if (callback != null) {
            callback.onException(error);
        }
    }
}
