/*
 * Copies the web view's load progress, 0 to 100, into the activity's progress bar, which loadPage
 * resets to 0 before each load.
 */
package com.solrano.login.shareacount;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
	
	final ShareAccountActivity activity;
	
	ProgressWebChromeClient(ShareAccountActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
	}
	
}
