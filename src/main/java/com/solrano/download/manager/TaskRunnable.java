package com.solrano.download.manager;

import android.util.Log;

/**
 * <p>
 * 工作线程,负责调用start方法进行下载任务
 * </p>
 * 
 * 
 */
class TaskRunnable implements Runnable {

    final DownloadTask task;

    TaskRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Any exception escaping start marks the task failed (state 5). Because sendState does
        // nothing after stop, that message may not reach the UI.
        try {
            task.start();
        } catch (Exception e) {
            task.database.updateState(task.application, task.taskInfo.fileId,
                    5);
            task.sendState(5);
            if (task.debug)
                e.printStackTrace();
        }

        if (task.debug)
            Log.d("线程结束", "线程结束");
    }
}
