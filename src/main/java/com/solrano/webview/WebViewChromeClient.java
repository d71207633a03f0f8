/*
 * Shows load progress on the activity's bar, records a history entry whenever a page title
 * arrives, and swaps the WebView for full-screen custom content and back. The shown view and its
 * callback are held from onShowCustomView until onHideCustomView, which tells the page the view is
 * gone and puts the WebView back.
 */
package com.solrano.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

class WebViewChromeClient extends WebChromeClient {
    final WebViewAct activity;
    private View customView = null;
    private CustomViewCallback customViewCallback = null;
    WebViewChromeClient(WebViewAct activity) {
        this.activity = activity;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // An empty full-size frame is shown while a video loads.
        FrameLayout layout = new FrameLayout(activity);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        return layout;
    }


    @Override
    public void onHideCustomView() {
        if (customView != null) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }

            // The WebView is re-added to the parent that held the custom view. Without an index it
            // is appended as the last child.
            ViewGroup parent = (ViewGroup) customView.getParent();
            parent.removeView(customView);
            parent.addView(activity.webView);
            customView = null;
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (activity.progressBar != null) {
            // A new load after a finished one makes the hidden bar visible again before updating
            // its progress.
            if (newProgress == 100) {
                activity.progressBar.setVisibility(View.GONE);
            } else {

                if (activity.progressBar.getVisibility() == View.GONE)
                    activity.progressBar.setVisibility(View.VISIBLE);
                activity.progressBar.setProgress(newProgress);
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @SuppressWarnings("unused")
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A missing or empty title is saved as a fixed placeholder, so every history entry has a
        // title.
        if (title == null || title.isEmpty())
            title = "无标题记录";
        activity.updateHistory(title, view.getUrl());
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // if a callback is already held, notify it and do not show the new view
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
            return;
        }
        // The custom view takes the WebView's place in the same parent until onHideCustomView
        // swaps them back.
        ViewGroup parent = (ViewGroup) activity.webView.getParent();
        parent.removeView(activity.webView);
        parent.addView(view);
        this.customView = view;
        this.customViewCallback = callback;
    }

}
