package com.solrano.phoneacespecial;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.CookieHelper;

class UrlOverrideClient extends WebViewClient {
	
	final WebViewAct webActivity;
	
	UrlOverrideClient(WebViewAct activity){
		 this.webActivity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		CookieHelper.setLoginCookies(webActivity.context, AppConfig.userId, url, AppConfig.appType);
		view.loadUrl(url, webActivity.buildHeaders());
		return true;
	}
}
