/*
 * Shows a web page passed in by Intent inside a ProgressWebView, themed with the id SpecialMainAct
 * saved in preferences. initWebView sets login cookies, adds an lxt query parameter carrying
 * AppConfig.appType to the URL and loads it with the headers from buildHeaders. UrlOverrideClient
 * repeats the cookies and headers for later links on the same host. The back key steps through the
 * WebView history before closing, and a refresh button, when the layout has one, gets a
 * WebViewReloadListener.
 */
package com.solrano.phoneacespecial;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.Encryptor;
import com.solrano.common.util.ToastUtils;
import com.solrano.common.util.CookieHelper;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.util.ThemeManager;
import com.solrano.phoneacespecial.util.UrlParser;
import com.solrano.phoneacespecial.widget.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

public class WebViewAct extends BaseActivity implements OnClickListener {

	ProgressWebView webView;
	/**
	 * Kept so that reloadWithParams can reuse the same client and the host it has remembered.
	 */
	private UrlOverrideClient urlClient;

	private TextView titleText;
	private View homeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A failure in theming or in inflating the layout is only printed; initWebView still runs
		// afterwards.
		try {
		// Reads the theme id that SpecialMainAct stores under themeid, using 1 when none was
		// saved, and applies it before setContentView.
		ThemeManager.getInstance().applyTheme(this,
				PreferenceManager.getDefaultSharedPreferences(this).getInt(
						"themeid", 1));
		setContentView(LayoutRes.lx_special_web_page);
	} catch (Exception e) {
		e.printStackTrace();
	}
		initWebView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		homeButton = findViewById(ViewIds.lx_special_title_btn_home);
		homeButton.setOnClickListener(this);
		// Tag 1 is the value onClick switches on to finish the activity.
		homeButton.setTag(1);

		final String url = getIntent().getStringExtra("url");
		final String title = getIntent().getStringExtra("title");
		if (!UrlParser.isEmpty(title)) {
			titleText = (TextView) findViewById(ViewIds.lx_special_title_text_id);
			titleText.setText(title);
		}

		webView = (ProgressWebView) findViewById(ViewIds.lx_special_mWebView);
		// accept javascript
		webView.getSettings().setJavaScriptEnabled(true);
		urlClient = new UrlOverrideClient(this);
		webView.setWebViewClient(urlClient);
		webView.setDownloadListener(new WebViewDownloadListener(this));
		// Called with the raw url before any load, so whatever it sets is in place for the first
		// request.
		CookieHelper.setLoginCookies(context, AppConfig.userId, url, AppConfig.appType);

		if (!UrlParser.isEmpty(url)) {
			// params becomes lxt= followed by AppConfig.appType, for example lxt=2 when appType is
			// 2.
			String params = "lxt=" + AppConfig.appType;
			String webUrl = url;

			// With appType 2: a/b? becomes a/b?lxt=2; a/b?x=1 becomes a/b?x=1&lxt=2; a/b?&x=1
			// loses its first & and becomes a/b?x=1&lxt=2; a/b?lxt=&x=1 becomes a/b?lxt=2&x=1.
			if (webUrl.contains("?")) {
				int charpos = webUrl.lastIndexOf("?");
				if (charpos == webUrl.length() - 1) {
					webUrl = new StringBuilder(webUrl).append(params)
							.toString();
				} else {
					if (webUrl.contains("?&")) {
						webUrl = webUrl.replaceFirst("&", "");
					}
					if (webUrl.contains("lxt=&")) {
						// replace changes every occurrence of lxt= in the string, not just the
						// first.
						webUrl = webUrl.replace("lxt=", params);
					} else {
						webUrl = new StringBuilder(webUrl).append("&")
								.append(params).toString();
					}
				}
			} else {
				// Without a ?, the first & is turned into ? and nothing is appended (a/b&x=1
				// becomes a/b?x=1); a bare a/b becomes a/b?lxt=2.
				if (webUrl.contains("&")) {
					webUrl = webUrl.replaceFirst("&", "?");
				} else {
					webUrl = new StringBuilder(webUrl).append("?")
							.append(params).toString();
				}
			}
			webView.loadUrl(webUrl, buildHeaders());
		} else {
			ToastUtils.showShortToast(context, "链接故障！");
		}

		View refreshButton = findViewById(ViewIds.lx_special_title_btn_refresh);
		// The refresh button is wired up and made visible only when the layout contains one.
		if (refreshButton != null) {
			refreshButton.setOnClickListener(new WebViewReloadListener(this));
			refreshButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * If the client has not remembered a host yet, the check takes it from this same page, so the
	 * first call always goes the loadUrl route.
	 */
	void reloadWithParams(WebView webView) {
		// Only the page's own host gets the cookies and header again; another site is reloaded
		// without them.
		if (webView != null && webView.getUrl() != null
				&& !urlClient.shouldOverrideUrlLoading(webView, webView.getUrl())) {
			webView.reload();
		}
	}

	/**
	 * Builds a new map on every call, holding one USER_SOLRANO header whose value Encryptor
	 * computes from Encryptor.secretKey.
	 */
	final Map<String, String> buildHeaders() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("USER_SOLRANO", new Encryptor().encrypt(Encryptor.secretKey));
		return map;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes one page back in the WebView history when there is one and otherwise closes
		// the activity; either way the key event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				this.finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Reads the Integer tag set in initWebView, where 1 marks the home button.
		int id = (Integer) v.getTag();
		switch (id) {
		case 1:// 头部“返回”按钮
			WebViewAct.this.finish();
			break;
		default:
			break;
		}
	}

}
