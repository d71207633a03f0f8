/*
 * Runs an in-app browser screen. onCreate sets the layout and the application context. initViews
 * then finds the views and builds the final URL from the launch intent, and setupWebView
 * configures settings and cookies and loads the page; this order matters because each step reads
 * fields set by the one before. The package's helper classes handle links, downloads, progress and
 * titles, and call back through its package-visible fields. A left fling goes forward, a right
 * fling closes the screen, back steps through history, and a long press copies the link under the
 * finger or offers an image download.
 */
package com.solrano.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ZoomButtonsController;

import com.solrano.common.config.AppConfig;
import com.solrano.common.crypto.codec.ByteEncoder;
import com.solrano.common.util.CookieHelper;
import com.solrano.common.util.Encryptor;
import com.solrano.common.util.FileUtils;
import com.solrano.common.util.ImageUtils;
import com.solrano.common.util.SignPrefs;
import com.solrano.download.manager.DloadMainAct;
import com.solrano.lexunlottery.util.AppUtil;
import com.solrano.lexunspecalwindow.dialog.DialogHelper;
import com.solrano.login.utils.LoginHelper;
import com.solrano.message.message.MessageConversationList;
import com.solrano.parts.AnimResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.lexunlottery.view.ToastHelper;
import com.solrano.parts.util.SystemUtils;
import com.solrano.parts.view.TwoButtonDialog;
import com.solrano.phoneacespecial.widget.ProgressWebView;
import com.solrano.sendtopic.WriteTopicActivity;
import com.solrano.webview.history.HistoryStore;
import com.solrano.webview.view.WebMenuPopup;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

public class WebViewAct extends BaseActivity implements GestureDetector.OnGestureListener,
		View.OnTouchListener, AbsListView.OnScrollListener {
	public static String TAG = "WebViewAct";
	/**
	 * Minimum horizontal travel, in pixels, and minimum horizontal speed that onFling needs before
	 * it navigates.
	 */
	protected int minFlingDistance = 100;
	protected int minFlingVelocity = 10;
	ProgressWebView webView;
	ProgressBar progressBar;
	GestureDetector gestureDetector = null;
	/**
	 * Pending file-chooser callback. When request code 1 returns, onActivityResult answers it once
	 * and then sets it to null.
	 */
	ValueCallback<Uri> uploadMessage;
	private ImageButton refreshButton;
	private WebMenuPopup popupMenuHelper;
	private Animation hideAnimation, showAnimation;
	/**
	 * Built on first use by getExtraHeaders and reused for every portal load after that.
	 */
	private Map<String, String> extraHeaders;
	/**
	 * Image path used as the upload result when an OK result arrives with no intent; empty means
	 * there is none.
	 */
	private String pendingImagePath = "";
	private Handler handler;

	/**
	 * Shared with HistoryUpdateTask, which creates or replaces it on its background threads.
	 */
	HistoryStore historyHelper;
	private String homeUrl;
	private int sdkVersion = Build.VERSION.SDK_INT;

	private int forumId;
	/**
	 * Application context, set in onCreate before initViews; it is used for preferences, cookies,
	 * toasts and intents.
	 */
	Context context;

	private String url;
	/**
	 * A value of 1 marks a recommend-page launch, which posts a form instead of loading the intent
	 * URL.
	 */
	private int flag;

	float touchStartX = 0, touchStartY = 0;

	/**
	 * The callback queues data as the download URL when the user confirms.
	 */
	private void showImageDownloadDialog(final String data) {
		final TwoButtonDialog dlg = new TwoButtonDialog(this);
		dlg.setTitle("图片下载提示");
		dlg.setContent("是否下载图片？");
		dlg.setCallback(new DownloadConfirmCallback(this, data, dlg));
	}

	/**
	 * Same host test as the link client: a null URL or a URL with no host gives false.
	 */
	private static boolean isPortalUrl(String url) {
		if (url == null)
			return false;
		String host = Uri.parse(url).getHost();
		if (host == null)
			return false;
		host = host.toLowerCase(Locale.US);
		return host.equals("portal.example") || host.endsWith(".portal.example")
				|| host.equals("portal.cn.example") || host.endsWith(".portal.cn.example");
	}

	/**
	 * The header map is created and its value encrypted only on the first call. Every later call
	 * returns the same map instance.
	 */
	final Map<String, String> getExtraHeaders() {
		if (extraHeaders == null) {
			extraHeaders = new HashMap<String, String>();
			Encryptor e = new Encryptor();
			extraHeaders.put("USER_SOLRANO", e.encrypt(Encryptor.secretKey));
		}
		return extraHeaders;
	}

	/**
	 * A forumId of 0 means the intent carried no forum id, so a failure toast is shown. Otherwise
	 * the method stops quietly when checkLogin(1) reports false.
	 */
	public void startWriteTopic() {
		if (forumId != 0) {
			LoginHelper helper = new LoginHelper(context);
			if (helper.checkLogin(1) == false)
				return;
			// 发主题的时候统计第一步点击过到发主题编辑框的

			MobclickAgent.onEvent(this, "shouye_8");
			Intent intent = new Intent(context, WriteTopicActivity.class);
			intent.putExtra("userid", AppConfig.userId);
			intent.putExtra("forumid", forumId);
			startActivity(intent);
		} else
			ToastHelper.showToast(context, "论坛id获取失败，发帖失败");
	}

	public void updateHistory(final String title, final String url) {
		HistoryUpdateTask task = new HistoryUpdateTask(this, url, title);
		// 本地文件页面不记录历史
		if (url != null && !url.startsWith("file://")) {
			new Thread(task).start();
		}
	}

	/**
	 * The setting is saved before it is applied, so onResume and setupWebView read the same value
	 * later. Turning the mode on also clears the cache and reloads, so images already shown or
	 * cached are dropped; turning it off takes effect on the next load.
	 */
	public void setNoWebImageMode(boolean isNoImageMode) {

		SignPrefs.putBoolean(context, "no_web_image", isNoImageMode);
		setBlockNetworkImage(isNoImageMode);

		if (isNoImageMode) {
			clearWebCache();
			reloadPage();
		}

	}

	public void openDownloadManager() {
		Intent intent = new Intent(context, DloadMainAct.class);
		startActivity(intent);
	}

	/**
	 * data is the link URL and text the title from the long-press lookup. For example, a plain
	 * text link with URL u and title t copies t followed by u. A bare image has empty data and hit
	 * type IMAGE_TYPE, so the extra-URL branch opens the download dialog for the image source.
	 */
	public void copyHitTestContent(String data, String text) {

		WebView.HitTestResult result = null;
		if (webView != null) {
			result = webView.getHitTestResult();
		}

		if (TextUtils.isEmpty(data) == false) {
			// When a link URL exists, only an image inside a link is offered as a download; every
			// other hit type copies the text and link.
			if (result != null) {// 排除点击图片时弹出复制菜单的情况
				if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
					showImageDownloadDialog(data);
				} else {
					if (text != null || data != null) {
						if (data == null) {
							SystemUtils.copyToClipboard(context,
									text);
							ToastHelper.showToast(context, "已复制文字：\n" + text);
						} else if (text == null) {
							SystemUtils.copyToClipboard(context,
									data);
							ToastHelper.showToast(context, "已复制链接：\n" + data);
						} else {
							SystemUtils.copyToClipboard(context,
									text + data);
							ToastHelper
									.showToast(context, "已复制文字和链接：\n" + text + data);
						}
					}
				}
			}
		} else {

			// No link URL and no hit-test extra leaves nothing to copy or download, so the method
			// returns without any feedback.
			if (result == null || result.getExtra() == null) {

				return;
			}

			String downloadUrl = result.getExtra();
			// For image hit types the extra holds the image source URL. Both linked and bare
			// images are therefore offered as a download.
			if(result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE || result.getType() == WebView.HitTestResult.IMAGE_TYPE){
				showImageDownloadDialog(downloadUrl);
			}else{
				if (text != null || data != null) {
					if (data == null) {
						SystemUtils.copyToClipboard(context,
								text);
						ToastHelper.showToast(context, "已复制文字：\n" + text);
					} else if (text == null) {
						SystemUtils.copyToClipboard(context,
								data);
						ToastHelper.showToast(context, "已复制链接：\n" + data);
					} else {
						SystemUtils.copyToClipboard(context,
								text + data);
						ToastHelper
								.showToast(context, "已复制文字和链接：\n" + text + data);
					}
				}
			}
		}
	}

	/**
	 * webView is used without a null check, so call this only after initViews has found the view.
	 */
	public void setBlockNetworkImage(boolean isNoImageMode) {
		webView.getSettings().setBlockNetworkImage(isNoImageMode);

	}

	public void openMessageList() {
		Intent intent = new Intent(context, MessageConversationList.class);
		startActivity(intent);
	}

	/**
	 * Implicit action intents reach a screen only if some activity declares a matching intent
	 * filter.
	 */
	public void openHistory() {
		Intent intent = new Intent("sjgs.history.action");
		startActivity(intent);
	}

	public void openSettings() {
		Intent intent = new Intent("com.solrano.sjgs.setupact");
		startActivity(intent);
	}

	/**
	 * Finds the views, hides the refresh button, loads the hide and show animations, and wires the
	 * WebView's listeners. It then reads the launch extras and normalises url; flag and forumId
	 * default to 0 when absent.
	 */
	protected void initViews() {
		webView = (ProgressWebView) findViewById(ViewIds.solrano_webview_id);
		webView.setVerticalScrollBarEnabled(false);
		refreshButton = (ImageButton) findViewById(ViewIds.solrano_webview_refresh);
		refreshButton.setVisibility(View.GONE);
		progressBar = (ProgressBar) findViewById(ViewIds.solrano_webview_progress_bar_id);
		// This activity is the gesture listener, so touches fed in by onTouch, onTouchEvent and
		// WebViewTouchListener reach onFling and onLongPress here.
		gestureDetector = new GestureDetector(getApplicationContext(), this);
		hideAnimation = AnimationUtils.loadAnimation(this,
				AnimResources.hide_anim);
		hideAnimation.setFillAfter(true);
		showAnimation = AnimationUtils.loadAnimation(this,
				AnimResources.show_anim);
		// Fill-after keeps an animated view at the animation's final state instead of snapping
		// back.
		showAnimation.setFillAfter(true);

		if (webView != null) {
			webView.setLongClickable(true);
			webView.setWillNotCacheDrawing(false);
			webView.setFocusableInTouchMode(true);
			webView.setFocusable(true);

			webView.setDownloadListener(new DownloadStartListener(this));

			webView.setWebChromeClient(new WebViewChromeClient(this));

			webView.setOnTouchListener(new WebViewTouchListener(this));
		}

		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("url");
			flag = intent.getIntExtra("flag", 0);
			forumId = intent.getIntExtra("forumid", 0);
			homeUrl = intent.getStringExtra("homeurl");
			// An empty or missing home URL falls back to the portal's home page.
			if (TextUtils.isEmpty(homeUrl))
				homeUrl = "http://wap.portal.example";
		}
		// Portal URLs without this parameter get it added. Taking appType as 2: "/p" becomes
		// "/p?lxt=2", "/p?" becomes "/p?lxt=2", and "/p?a=1" becomes "/p?a=1&lxt=2".
		String lxtString = "lxt=" + AppConfig.appType;
		if (!url.contains(lxtString) && !TextUtils.isEmpty(url)
				&& (url.contains(".portal.example") || url.contains(".portal.cn.example"))) {
			if (url.contains("?")) {
				if (url.lastIndexOf("?") == url.length() - 1) {
					url += lxtString;
				} else {
					// A query that starts with "?&" loses its first "&", so it does not begin with
					// an empty pair.
					if (url.contains("?&"))
						url = url.replaceFirst("&", "");
					// An empty "lxt=" already in the query is filled in place, so the parameter
					// never appears twice. For example, "?lxt=&b=1" becomes "?lxt=2&b=1".
					if (url.contains("lxt=&")) {
						url = url.replaceFirst("lxt=", lxtString);
					} else if (url.lastIndexOf("&") == url.length() - 1) {
						url += lxtString;
					} else {
						url += "&" + lxtString;
					}
				}
			} else {
				// With no "?" but an "&", the first "&" becomes "?lxt=2&", so lxt opens the query.
				// For example, "/p&a=1" becomes "/p?lxt=2&a=1".
				if (url.contains("&")) {
					url = url.replaceFirst("&", "?" + lxtString + "&");
				} else
					url += ("?" + lxtString);
			}
		}
		// Every URL gets vs=2, portal or not, joined with "&" when a query exists and with "?"
		// otherwise. For example, "/p?lxt=2" becomes "/p?lxt=2&vs=2".
		if (!url.contains("&vs=2") && !url.contains("?vs=2"))
			url += (url.contains("?") ? "&" : "?") + "vs=2";
	}

	/**
	 * Runs after the views and URL are ready and before setupWebView loads the page. It does
	 * nothing here and can be overridden.
	 */
	protected void initHook() {

	}

	public void reloadPage() {
		if (webView != null)
			webView.reload();
	}

	/**
	 * Clears the WebView's memory and disk cache, then deletes the WebView databases and cache
	 * directories. A failure is printed and the remaining steps are skipped. Without a WebView
	 * nothing happens.
	 */
	public void clearWebCache() {
		if (webView != null) {
			try {
				webView.clearCache(true);
				context.deleteDatabase("webview.db");
				context.deleteDatabase("webviewCache.db");
				FileUtils.deleteRecursively(new File(this.getFilesDir()
						+ File.separator + "webcache"));
				FileUtils.deleteRecursively(new File(this.getCacheDir() + File.separator
						+ "webviewCache"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Configures the WebView, sets login cookies, and loads the page. Cookies are set before any
	 * load so the first request carries them. Nothing is loaded and no link client is attached
	 * when url is null or empty.
	 */
	protected void setupWebView() {

		popupMenuHelper = new WebMenuPopup(this);
		if (webView != null) {
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setAllowFileAccess(true);
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			setBlockNetworkImage(SignPrefs.getBoolean(context,
					"no_web_image", false));
			webView.getSettings().setJavaScriptEnabled(true);
			// Online, normal cache rules apply. Offline, cached resources are used even if
			// expired, and the network is tried only when nothing is cached.
			if(AppUtil.isNetworkAvailable(context))
				webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			else
				webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			if (flag == 1 || isPortalUrl(url))
				CookieHelper.setLoginCookies(context, AppConfig.userId, url
						, AppConfig.appType);
			if (url != null && !url.equals("")) {
				webView.setWebViewClient(new LinkWebViewClient(this));

				// The recommend form goes to the message page with the lxt user id from the
				// intent. content2 is the URL-encoded "(url=target)title(/url)" text passed
				// through ByteEncoder, and the title fields are URL-encoded separately.
				if (flag == 1) // 推荐网页过来
				{
					Intent intent = getIntent();
					String userid = intent.getStringExtra("lxt");
					String title = intent.getStringExtra("title");
					String text = intent.getStringExtra("text");
					String sendUrl = intent.getStringExtra("targetUrl");
					url = "http://msg.portal.example/irecommend.php?lxt="
							+ userid;

					try {
						String content = "content2="
								+ ByteEncoder.encode(URLEncoder
										.encode(("(url=" + sendUrl
												+ ")" + title + "(/url)"),
												"utf-8").getBytes())
								+ "&tjtitle="
								+ URLEncoder.encode(title)
								+ "&title="
								+ URLEncoder.encode("推荐\"" + title + "\"给好友")
								+ "&tjurl=" + URLEncoder.encode(sendUrl);

						// postUrl sends the content string as the POST body to the recommend page.
						webView.postUrl(url,
								EncodingUtils.getBytes(content, "BASE64"));

						DialogHelper.showLoadingDialog(this, "页面加载中,请稍候...");
						webView.reload();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						// Only portal URLs carry the extra headers; other URLs load without them.
						if (isPortalUrl(url))
							webView.loadUrl(url, getExtraHeaders());
						else
							webView.loadUrl(url);
						DialogHelper.showLoadingDialog(this, "页面加载中,请稍候...");

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				System.out.println("链接：" + url);
			}
		}
	}

	/**
	 * Binding to the main looper means the link lookup result is handled on the UI thread, where
	 * the toasts and dialogs it opens are allowed.
	 */
	public void initHandler() {
		handler = new UrlMessageHandler(this, getMainLooper());
	}

	/**
	 * Acts only on request code 1 while a chooser callback is waiting. An OK result with data
	 * returns that URI. An OK result with no intent and a pending path compresses the image in
	 * place, returns its file URI, and asks the media scanner to index it. Any other outcome
	 * returns null.
	 */
	@Override
	protected void onActivityResult(int rcode, int rslt, Intent intent) {
		super.onActivityResult(rcode, rslt, intent);
		if (rcode == 1 && uploadMessage != null) {
			try {
				Uri result = null;
				if (intent != null && rslt == RESULT_OK) {
					result = intent.getData();
				}
				if (result == null && intent == null && rslt == RESULT_OK && TextUtils.isEmpty(pendingImagePath) == false) {
					ImageUtils.compressImage(pendingImagePath, pendingImagePath);
					File file = new File(pendingImagePath);
					if (file != null && file.exists()) {
						result = Uri.fromFile(file);
						sendBroadcast(new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
					}
				}
				// A null is delivered too, which releases the page's file chooser. The callback is
				// then cleared so it is answered only once.
				uploadMessage.onReceiveValue(result);
				uploadMessage = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any exception during layout, view lookup or page setup closes the screen rather than
		// leaving it half built.
		try {
			setContentView(LayoutRes.solrano_webview);
			this.context = this.getApplicationContext();
			initViews();
			initHook();
			setupWebView();
		} catch (Exception e) {
			finish();
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A placeholder item lets the options menu open, so the menu key reaches onMenuOpened,
		// which shows the custom popup instead.
		menu.add("menu");

		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * A fling needs more than minFlingDistance of horizontal travel, a path less than 30 px longer
	 * than that travel, and horizontal speed above minFlingVelocity. For example, moving x from
	 * 400 to 200 with dy 20 gives a length of 201.0, so it goes forward. With dy 120 the length is
	 * 233.2, more than 30 over, so nothing happens. Always returns false, leaving the event
	 * unconsumed.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (e1 != null && e2 != null) {
			// leftDistance、rightDistance为在X轴的滑动距离，leftLength、rightLength为滑动轨迹的总长度。
			// 目的是限制用户滑动轨迹剧烈倾斜或偏离水平线时不切换到前进或后退
			float leftDistance = (e1.getX() - e2.getX());
			float rightDistance = (e2.getX() - e1.getX());
			float deltaY = e2.getY() - e1.getY();
			double rightLength = Math.sqrt(rightDistance * rightDistance
					+ deltaY * deltaY);
			double leftLength = Math.sqrt(leftDistance * leftDistance
					+ deltaY * deltaY);

			if (leftDistance > minFlingDistance
					&& (leftLength - Math.abs(leftDistance)) < 30
					&& (Math.abs(velocityX) > minFlingVelocity)) {
				if (webView != null) {
					if (webView.canGoForward())
						webView.goForward();
					else
						ToastHelper.showToast(context, "已前进到最新页！");
				}
			} else if (rightDistance > minFlingDistance
					&& (rightLength - Math.abs(rightDistance)) < 30
					&& (Math.abs(velocityX) > minFlingVelocity)) {
				// A rightward fling closes the screen instead of going back through history.
				if (webView != null)
					finish();
			}
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView's history first and finishes the activity only when there
		// is nothing left to go back to.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
		}

		return false;
	}

	/**
	 * The handler is created on first use. requestFocusNodeHref fills the message bundle with the
	 * focused link's "url" and "title" and sends it to the handler, which passes them to
	 * copyHitTestContent.
	 */
	@Override
	public void onLongPress(MotionEvent e) {
		if (handler == null)
			initHandler();
		Message message = handler.obtainMessage();
		if (message != null) {
			message.setTarget(handler);
			webView.requestFocusNodeHref(message);
		}
	}

	@SuppressWarnings("unused")
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// While the popup is showing or dismissing, another open request is ignored so the popup
		// is not shown twice.
		if (popupMenuHelper.isShowing() || popupMenuHelper.isDismissing()) {
			return false;
		}
		popupMenuHelper.show(webView);
		// Returning false keeps the system options menu closed; only the custom popup appears.
		return false;

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the no-image preference so a change made on another screen applies when the
		// user returns.
		if (webView != null)
			webView.getSettings().setBlockNetworkImage(
					SignPrefs.getBoolean(context,
							"no_web_image", false));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		// The activity's own touches and the WebView's touches go to the same detector, so
		// gestures behave alike on both.
		if (gestureDetector != null)
			return gestureDetector.onTouchEvent(ev);
		else
			return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (gestureDetector != null)
			return gestureDetector.onTouchEvent(ev);
		else
			return false;
	}

	/**
	 * Uses reflection to replace WebView's private zoom-controller field with a new controller
	 * whose zoom controls are hidden. If the field is absent or cannot be set, the exception is
	 * printed and the view keeps its controls.
	 */
	public void setZoomControlGone(View view) {
		Field field;
		try {
			field = WebView.class.getDeclaredField("mZoomButtonsController");
			field.setAccessible(true);
			ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
					view);
			mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
			try {
				field.set(view, mZoomButtonsController);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
}
