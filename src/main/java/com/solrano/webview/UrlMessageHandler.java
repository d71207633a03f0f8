/*
 * Receives the link lookup that a long press requests, on the looper passed in. It reads the "url"
 * and "title" entries from the message bundle and passes them on for copying or download.
 */
package com.solrano.webview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class UrlMessageHandler extends Handler {
    final WebViewAct activity;
    UrlMessageHandler(WebViewAct activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }




    @Override public void handleMessage(Message msg) {
        String url = msg.getData().getString("url");
        String title = msg.getData().getString("title");
        activity.copyHitTestContent(url, title);
    }


}
