/*
 * Chrome client that copies the WebView's loading progress into the progress bar of a
 * SimpleWebViewAct.
 */
package com.app.common;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
	final SimpleWebViewAct activity;

	ProgressWebChromeClient(SimpleWebViewAct activ) {
		this.activity = activ;
	}

	public void onProgressChanged(WebView view, int newProgress) {
		// newProgress runs from 0 to 100, which matches the setMax(100) set in SimpleWebViewAct.
		activity.progressBar.setProgress(newProgress);
	}
}
