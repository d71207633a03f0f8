/*
 * Keeps every followed link inside the app's WebView and hides the loading dialog when a page
 * finishes. Links to the portal hosts first get the user's login cookies and then load with the
 * activity's extra headers; all other links load plainly.
 */
package com.solrano.webview;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.CookieHelper;
import com.solrano.lexunspecalwindow.dialog.DialogHelper;

import java.util.Locale;

class LinkWebViewClient extends WebViewClient {
    final WebViewAct activity;
    LinkWebViewClient(WebViewAct activity) {
        this.activity = activity;
    }


    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        DialogHelper.dismissLoadingDialog();
    }


    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);

    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Following a link to either of these two pages clears the web cache first, so that page
        // cannot be served from stale cached content.
        if(url.contains("writerlyapp.aspx") || url.contains("writerly_forfile.aspx"))
            activity.clearWebCache();
        if (isPortalUrl(url)) {
            CookieHelper.setLoginCookies(activity.context, AppConfig.userId, url
                    , AppConfig.appType);
            view.loadUrl(url, activity.getExtraHeaders());
        } else {
            view.loadUrl(url);
        }
        // Returning true tells the WebView the URL was handled here, because it has already been
        // loaded explicitly above.
        return true;

    }

    /**
     * Compares the lowercased host with the two portal domains and their subdomains, so mixed-case
     * hosts still match. A null URL, or one with no host, gives false.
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
}
