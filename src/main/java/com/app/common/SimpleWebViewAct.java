/*
 * Full-screen web page activity. initViews builds a thin horizontal progress bar above a WebView
 * and configures its settings; some settings are applied through reflection. onReady, which runs
 * after the first draw, reads the url extra, loads it, and attaches the redirect and progress
 * clients. The back key moves back through the WebView history before it falls through to the
 * normal activity behaviour.
 */
package com.app.common;

import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.app.common.util.LayoutHelper;

public class SimpleWebViewAct extends Activity {
	
	protected String url;
	protected WebView webView;
	protected ProgressBar progressBar;
	
	private static String urlExtraKey = "url";
	
	@SuppressWarnings("rawtypes")
	Object invokeMethod(Class klass, Object obj, String method, Object[] args, Class[] sig) {
		Object result = null;
		try {
			result = klass.getMethod(method, sig).invoke(obj, args);
		} catch(Exception e) {
			Log.e("solrano.Game", "invoke websettiong method error, msg:"+e.toString());
		}
		return result;
	}

	@Override
	public void initViews() {
		LinearLayout layout = new LinearLayout(host);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(0xff000000);
		progressBar = new ProgressBar(host,null, android.R.attr.progressBarStyleHorizontal);
		// The progress bar spans the full width with a fixed height of 3, so it shows as a thin
		// strip above the page.
		progressBar.setLayoutParams(LayoutHelper.createLinearLayoutParams(LayoutParams.FILL_PARENT, 3));
		progressBar.setMax(100);
		layout.addView(progressBar);
		webView = new WebView(host);
		webView.setLayoutParams(LayoutHelper.createLinearLayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layout.addView(webView);
		setContentView(layout);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		Class<?> klass = WebSettings.class;
		// One shared argument array and one shared signature are used for every boolean setter
		// called through invokeMethod.
		Object[] args = {true};
		Class<?>[] sig = {boolean.class};
		invokeMethod(klass, webSettings, "setDatabaseEnabled", args, sig);
		invokeMethod(klass, webSettings, "setDomStorageEnabled", args, sig);
		Object[] offArgs = {false};
		invokeMethod(klass, webSettings, "setAllowFileAccessFromFileURLs", offArgs, sig);
		invokeMethod(klass, webSettings, "setAllowUniversalAccessFromFileURLs", offArgs, sig);
	}
	
	@Override
	public void onReady() {
		// The launching intent must carry the url extra under the key url.
		url = getIntent().getExtras().getString(urlExtraKey);
		webView.loadUrl(url);
		webView.setWebViewClient(new RedirectWebViewClient(this));
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while there is web history; otherwise the default handling closes
		// the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
