/*
 * Passes every download the WebView starts to the download manager. Only the URL is used; the user
 * agent, content disposition, MIME type and length arguments are ignored.
 */
package com.solrano.webview;

import android.webkit.DownloadListener;

import com.solrano.download.manager.DownloadManager;

class DownloadStartListener implements DownloadListener {
    final WebViewAct activity;
    DownloadStartListener(WebViewAct activity) {
        this.activity = activity;
    }


    @Override
    public void onDownloadStart(String url, String arg1, String arg2,
            String arg3, long arg4) {
        DownloadManager.addTask(activity.getApplication(), activity, url);


    }
}
