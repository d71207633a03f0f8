/*
 * WebView client that loads every navigated link inside the same WebView.
 */
package com.app.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RedirectWebViewClient extends WebViewClient {
	final SimpleWebViewAct activity;

	RedirectWebViewClient(SimpleWebViewAct activ) {
		this.activity = activ;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
		view.loadUrl(url);
		// Returning true marks the URL as handled, because it was already loaded into view on the
		// line above.
		return true;
	}

}
