/*
 * Handles the buttons of a two-button delete confirmation. Confirm removes the task's cached path
 * keyed by URL, deletes its record and file through DownloadTasks, removes it from the adapter by
 * fileId, notifies the adapter's handler and informs the download engine, then closes the dialog.
 * Cancel only closes the dialog.
 */
package com.solrano.download.manager.adapter;

import android.os.Message;

import com.solrano.download.manager.DialogCallback;
import com.solrano.download.manager.TwoButtonDialog;
import com.solrano.download.manager.dao.DownloadTasks;
import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.util.AppConfig;

class TaskCompletionListener implements DialogCallback {
    final DownloadListAdapter owner;

    TaskCompletionListener(DownloadListAdapter owner, FileInfo task, TwoButtonDialog callback) {
        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    private final FileInfo task;
    private final TwoButtonDialog callback;

    @Override
    public void onConfirm() {
        AppConfig.pathByUrl.remove(this.task.url);
        DownloadTasks dbDao = new DownloadTasks();
        dbDao.deleteTaskAndFile(this.task.fileId, this.owner.application, this.task.url);

        this.owner.removeById(this.task.fileId);
        // 删除后通知handler
        if (this.owner.handler != null) {
            Message msg = new Message();
            // The message carries typeid 2 in its data bundle, and it is sent only when the
            // adapter has a handler.
            msg.getData().putInt("typeid", 2);
            this.owner.handler.sendMessage(msg);
        }
        if (AppConfig.downloadEngine != null) {
            // The engine call is skipped when no engine is set, but the database and list updates
            // above have already happened.
            AppConfig.downloadEngine.sendServiceIntent(this.task, 0L, 0L, 0L, true);
        }
        this.callback.dismiss();
    }

    @Override
    public void onCancel() {
        this.callback.dismiss();
    }
}
