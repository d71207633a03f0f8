/*
 * Reacts to the two buttons of the prompt that DownloadManager.addTaskWithOptions builds for a URL
 * it already knows. The reAdd flag carries whether that earlier download had finished. If it had,
 * confirm re-adds the URL with overwrite and cancel opens DloadMainAct asking it to show finished
 * downloads. Otherwise confirm only opens DloadMainAct. Both buttons dismiss the dialog.
 */
package com.solrano.download.manager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.solrano.download.manager.service.NotificationService;

/**
 * <p>
 * 回调事件
 * </p>
 * 
 * 
 */
class DownloadDialogCallback implements DialogCallback {

    private final boolean reAdd;
    private final Application application;
    private final Context context;
    private final String url;
    private final TwoButtonDialog dialog;

    DownloadDialogCallback(boolean reAdd, Application application,
            Context context, String url, TwoButtonDialog dialog) {
        this.reAdd = reAdd;
        this.application = application;
        this.context = context;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        if (reAdd)
            DownloadManager.addTaskWithOptions(application, context, url, true,
                    NotificationService.notifyIcon,NotificationService.notifyTitle);
        else {
            Intent intent = new Intent(application, DloadMainAct.class);
            // The flag is needed because the activity is started from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
        dialog.dismiss();

    }

    @Override
    public void onCancel() {
        if (this.reAdd) {
            Intent intent = new Intent(application, DloadMainAct.class);
            intent.putExtra("isShowLoadedFinish", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
        dialog.dismiss();

    }

}
