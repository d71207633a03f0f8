/*
 * WebViewClient for WebViewAct: links on the host of the first page it sees get login cookies and
 * are loaded with the activity's headers, and all other links are left to the WebView.
 */
package com.solrano.phoneacespecial;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.CookieHelper;

class UrlOverrideClient extends WebViewClient {
	
	final WebViewAct webActivity;

	private String trustedHost;
	
	UrlOverrideClient(WebViewAct activity){
		 this.webActivity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (trustedHost == null && view.getUrl() != null) {
			trustedHost = Uri.parse(view.getUrl()).getHost();
		}
		String host = Uri.parse(url).getHost();
		// A null host on either side, or a different host, returns false, so the WebView loads the
		// link itself without the extra headers.
		if (trustedHost == null || !trustedHost.equalsIgnoreCase(host)) {
			return false;
		}
		CookieHelper.setLoginCookies(webActivity.context, AppConfig.userId, url, AppConfig.appType);
		view.loadUrl(url, webActivity.buildHeaders());
		return true;
	}
}
