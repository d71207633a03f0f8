/*
 * When a download starts in the web view, adds a DownloadManager task for the URL using
 * WebViewAct's application and context; user agent, content disposition, MIME type and length are
 * ignored.
 */
package com.solrano.phoneacespecial;

import android.webkit.DownloadListener;

import com.solrano.download.manager.DownloadManager;

class WebViewDownloadListener implements DownloadListener {
	
	final WebViewAct activity;
	
	WebViewDownloadListener(WebViewAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		DownloadManager.addTask(activity.application, activity.context, url);
	}
	
}
