/*
 * Callback for the clear-results dialog. Confirm deletes the completed downloads through
 * DownloadTasks, empties the downloaded adapter, switches the activity to the downloaded view and
 * closes the dialog. Cancel only closes the dialog.
 */
package com.solrano.download.manager;

import com.solrano.download.manager.dao.DownloadTasks;
import com.solrano.download.manager.util.AppConfig;

/**
 * 点击清空下载结果的回调
 */
/*package*/class DownloadConfirmCallback implements DialogCallback {
        private final TwoButtonDialog dialogHelper;
        final DloadMainAct activity;

        DownloadConfirmCallback(DloadMainAct activity, TwoButtonDialog dialogHelper) {
            this.activity = activity;
            this.dialogHelper = dialogHelper;
        }

        @Override
        public void onConfirm() {
            new DownloadTasks().deleteCompletedFiles(activity.application, false,
                    activity.context);// 清空下载结果
            // The adapter is cleared right after the stored results are deleted, so the list no
            // longer shows entries that are gone.
            AppConfig.downloadedAdapter.clear();
            activity.toggleDownloaded(true);
            dialogHelper.dismiss();
        }

        @Override
        public void onCancel() {
            dialogHelper.dismiss();
        }
    }
