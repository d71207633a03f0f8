/*
 * Handles the two buttons of a download confirmation dialog. Confirming queues the URL with the
 * download manager under the application context; either button closes the dialog.
 */
package com.solrano.webview;

import com.solrano.download.manager.DownloadManager;
import com.solrano.parts.view.DialogCallback;
import com.solrano.parts.view.TwoButtonDialog;

class DownloadConfirmCallback implements DialogCallback {
    final WebViewAct activity;
    private final String url;
    private final TwoButtonDialog dialog;
    DownloadConfirmCallback(WebViewAct activity, String url, TwoButtonDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }


    @Override public void onCancel() {
        dialog.dismiss();
    }


    @Override public void onConfirm() {
		DownloadManager.addTask(activity.getApplication(), activity, url);
        dialog.dismiss();
    }
}
