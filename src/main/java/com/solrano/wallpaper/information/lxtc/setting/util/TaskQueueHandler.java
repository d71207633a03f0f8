/*
 * Handles message 1 by polling one runnable from the loader's queue, running it synchronously on
 * this handler's thread, and asking `scheduleDispatch(true, 100)` for the next message 100 ms
 * later. When the queue is empty, it resets `dispatchState` to 0, ending the chain until
 * `scheduleDispatch(false, …)` starts another. A slow runnable delays every runnable queued behind
 * it.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import android.os.Handler;
import android.os.Message;

// 任务队列处理器

class TaskQueueHandler extends Handler{

    final ImageLoader imageLoader;

    TaskQueueHandler(ImageLoader imageLoader) {
        super();
        this.imageLoader = imageLoader;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The size is read without the loader's lock. `pollTask` can still return null,
                // which the check below handles.
                if (imageLoader.taskQueue != null && imageLoader.taskQueue.size() > 0) {
                    Runnable task = imageLoader.pollTask();
                    if (task != null) {
                        task.run();
                    }
                    imageLoader.scheduleDispatch(true, 100);
                } else {
                    imageLoader.dispatchState = 0;
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
