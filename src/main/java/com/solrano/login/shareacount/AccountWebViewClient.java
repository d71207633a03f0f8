/*
 * Watches page loads in the activity's web view to catch the portal login URL. The first time that
 * URL starts loading, it hides the web view. If the URL carries both account and pwd query
 * parameters, it runs a LoginTask with the activity's callback and a LoginStateListener. A blank
 * page closes the activity.
 */
package com.solrano.login.shareacount;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrano.login.task2.LoginTask;
import com.solrano.login.utils.QueryParamUtils;

class AccountWebViewClient extends WebViewClient {
	
	final ShareAccountActivity activity;
	AccountWebViewClient(ShareAccountActivity activity){
		this.activity = activity;
	}
	
	/** Drops the query so that account and password parameters are not logged. */
	private static String withoutQuery(String url) {
		if (url == null) {
			return null;
		}
		int index = url.indexOf('?');
		return index < 0 ? url : url.substring(0, index);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.e("onPageStarted", "-----url:"+withoutQuery(url));
		if(url.equalsIgnoreCase("about:blank")){
			activity.finish();
		}else if (!activity.loginHandled
				&& url
						.startsWith("http://wap.portal.example/waplogin/client.aspx")) {
			// Set before the task starts, so later page-start events for the login URL cannot
			// start a second login.
			activity.loginHandled = true;
			activity.webView.setVisibility(View.GONE);
			activity.webView.clearView();
			String account = QueryParamUtils.getUrlParam(url, "account");
			String pwd = QueryParamUtils.getUrlParam(url, "pwd");
			if (account!=null && pwd!=null) {
				new LoginTask(activity, url)
						.setListener(activity.loginCallback)
						.withListener(new LoginStateListener(this))
						.setShowDialog(true).start();
			}
			
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps every link inside this web view.
		activity.webView.loadUrl(url);
		Log.e("WebViewClient  shouldOverrideUrlLoading", "-----" + withoutQuery(url));
		return true;
	}

}
