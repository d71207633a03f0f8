/*
 * Hosts a web view that opens one of five authorize pages, chosen by an integer extra in the
 * launching intent. onCreate sets the layout, sizes the window, attaches the progress and page
 * clients and then loads the page. The web view, progress bar, loginHandled flag and loginCallback
 * are package-visible so the clients and listeners in this package can use them directly.
 */
package com.solrano.login.shareacount;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.solrano.common.util.ConsoleLog;
import com.solrano.login.BaseActivity;
import com.solrano.login.task.LoginTaskListener;
import com.solrano.login.utils.DrawableUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

@SuppressLint("JavascriptInterface")
public class ShareAccountActivity extends BaseActivity {
	
	WebView webView;
	ProgressBar progressBar;
	/**
	 * Keeps its default of 0 when there is no intent or no extra, so the sina page loads.
	 */
	private int accountIndex; 
	
	private String queryParams = "from=client&vs=1";
	private final String loginUrl = "http://wap.portal.example/waplogin/client.aspx";
	private final String renrenUrl = "http://portal.example/waplogin/renren/authorize.aspx?"+queryParams;
	private final String sinaUrl = "http://wap.portal.example/waplogin/sina/authorize.aspx?"+queryParams;
	private final String qweiboUrl = "http://wap.portal.example/waplogin/qweibo/authorize.aspx?"+queryParams;
	private final String kaixinUrl = "http://portal.example/waplogin/kaixin/authorize.aspx?"+queryParams;
	private final String qqUrl = "http://wap.portal.example/waplogin/qq/authorize.aspx?"+queryParams;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a feature after content is added
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.share_account_act);
		initWindow();
		initWebView();
		loadFromIntent();
	}
	
	protected void initWindow(){
		
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The window width becomes the shorter side of the display, for example 1080 on a 1080 by
		// 1920 screen in either orientation.
		params.width = Math.min(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight());
		getWindow().setAttributes(params);
		getWindow().setBackgroundDrawable(null);
		progressBar = (ProgressBar)findViewById(ViewIds.share_accout_progress);
		try{
			progressBar.setProgressDrawable(this.getResources().getDrawable(DrawableResources.progressbar));
		}catch(OutOfMemoryError e){
			Drawable ld = DrawableUtils.loadDrawable(this, DrawableResources.progressbar);
			if(ld!=null){
				progressBar.setProgressDrawable(ld);
			}
		}
		webView = (WebView)findViewById(ViewIds.share_accout_webview);
		try{
			webView.getSettings().setAllowFileAccess(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setSavePassword(false);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		}catch(Exception ex){
			ConsoleLog.printStackTrace(ex);
		}
	}
	
	public void loadAccountPage(int accountIndex){
		switch (accountIndex) {
		case 0:
			loadPage(null, sinaUrl);
			break;
		case 1:
			loadPage(null, qweiboUrl);
			break;
		case 2:
			loadPage(null, renrenUrl);
			break;
		case 3:
			loadPage(null, kaixinUrl);
			break;
		case 4:
			ConsoleLog.println("qq...................");
			loadPage(null, qqUrl);
			break;

		// Any index outside 0 to 4 closes the activity without loading a page.
		default:
			this.finish();
			break;
		}
	}
	
	protected void loadPage(String title, String url){
		// Clears the cache and the old content so nothing from an earlier load shows while the new
		// URL loads.
		webView.clearCache(true);
		webView.clearView();
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
		webView.loadUrl(url);
		webView.requestFocus();
	}
	
	protected void initWebView() {
		// Runs before loadFromIntent so the first load's progress and page-start events are seen.
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
        webView.setWebViewClient(new AccountWebViewClient(this));
	}
	
	protected void loadFromIntent(){
		Intent intent = this.getIntent();
		if(intent!=null){
			accountIndex = intent.getIntExtra("KEY_WHICH_ACCOUNT", 0);
		}
		loadAccountPage(accountIndex);
	}
	
	/**
	 * Set by AccountWebViewClient so that at most one LoginTask starts per activity.
	 */
	boolean loginHandled = false;
	LoginTaskListener loginCallback = new ShareLoginCallback(this);
	
	@Override
    protected void onDestroy() {
        try {
            // Wrapped in a try so a failing teardown is only logged and super.onDestroy still
            // runs.
            webView.setVisibility(View.GONE);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.destroy();
        } catch (Exception e) {
            ConsoleLog.printStackTrace(e);
        }
        super.onDestroy();
    }
	
}
