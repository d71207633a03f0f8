/*
 * Handles the confirm click of a delete dialog for the task at activity.url. It looks up the task
 * record, deletes the task from the download engine and removes the record's fileId from the
 * downloaded adapter. It then shows both lists, rewrites both count labels as "(n)" and dismisses
 * the dialog.
 */
package com.solrano.download.manager;

import android.app.Dialog;
import android.view.View;

import com.solrano.download.manager.dao.DownloadTasks;
import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.util.AppConfig;

/*package*/class ConfirmDownloadListener implements View.OnClickListener {
        final DloadMainAct activity;
        private final Dialog dialog;

        ConfirmDownloadListener(DloadMainAct activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            FileInfo taskInfo = new FileInfo();
            // The fileId of the record found here is what removeById uses below, so the lookup
            // must come before that removal.
            taskInfo = new DownloadTasks().getTaskByPath(activity.application,
                    activity.url, activity.context);
            AppConfig.downloadEngine.deleteTask(activity.url);
            activity.downloading_list.setVisibility(View.VISIBLE);
            AppConfig.downloadedAdapter.removeById(taskInfo.fileId);
            activity.downloaded_list.setVisibility(View.VISIBLE);
            // Both counts are read after the removals above, so the labels show the totals left
            // after this click.
            activity.titile_downloading.setText("("
                    + Integer.toString(AppConfig.downloadEngine.getCount())
                    + ")");
            activity.titile_loaded.setText("("
                    + Integer.toString(AppConfig.downloadedAdapter.getCount())
                    + ")");
            dialog.dismiss();
        }
    }
