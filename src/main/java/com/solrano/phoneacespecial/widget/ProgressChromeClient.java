/*
 * Shows the owning ProgressWebView's load progress in its horizontal bar, and supplies an empty
 * full-size view to show while a video loads.
 */
package com.solrano.phoneacespecial.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

class ProgressChromeClient extends WebChromeClient {
	final ProgressWebView webView;

	ProgressChromeClient(ProgressWebView CustomerProgressWebView) {
		this.webView = CustomerProgressWebView;
	}

	@SuppressWarnings("deprecation") @Override public View getVideoLoadingProgressView() {
		FrameLayout frameLayout = new FrameLayout(this.webView.getContext());
		// Width and height of -1 both match the parent, placed at x 0, y 0.
		frameLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));

		return frameLayout;
	}

	@Override public void onProgressChanged(WebView view, int progress) {
		// At 100 the bar hides. A lower value shows the bar again if it was hidden, so a new page
		// load after a finished one brings the bar back.
		if (progress == 100) {
			this.webView.progressBar.setVisibility(View.GONE);
		} else {
			if (this.webView.progressBar.getVisibility() == View.GONE) {
				this.webView.progressBar.setVisibility(View.VISIBLE);
			}
			this.webView.progressBar.setProgress(progress);
		}
		super.onProgressChanged(view, progress);
	}
}
