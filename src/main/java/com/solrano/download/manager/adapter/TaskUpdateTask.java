/*
 * Background task that deletes the database records for one task id through DownloadTasks, then
 * calls an optional TaskCallback once the result arrives. Exceptions from the delete are printed
 * and swallowed, so the callback still runs after a failure.
 */
package com.solrano.download.manager.adapter;

import android.app.Activity;

import com.solrano.common.task.BaseTask;
import com.solrano.download.manager.dao.DownloadTasks;

/** 文件下载管理adapter删除队列中任务线程 */
class TaskUpdateTask extends BaseTask {
    int sourceType;
    final DownloadingAdapter owner;
    int taskId;
    TaskCallback callback;

    public TaskUpdateTask(DownloadingAdapter owner, Activity a, int taskId, int sourceType) {
        super(a);
        this.owner = owner;
        this.taskId = taskId;
        this.sourceType = sourceType;
    }

    public TaskUpdateTask setCallback(TaskCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected String runTask(String... arg0) {

        // A new DownloadTasks is created on each run, and the adapter's application is used as its
        // context.
        try {
            DownloadTasks dbDao = new DownloadTasks();
            dbDao.deleteTaskRecords(owner.application, this.taskId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onResult(String result) {
        super.onResult(result);
        // When setCallback was never called, completion happens without any notification.
        if (this.callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
