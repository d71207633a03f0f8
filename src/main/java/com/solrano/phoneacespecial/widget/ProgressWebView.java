/*
 * A WebView that, when created with attributes, lays a horizontal progress bar over its top edge
 * and lets ProgressChromeClient fill it as pages load. On scroll, the bar moves to follow the
 * visible top.
 */
package com.solrano.phoneacespecial.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {

	ProgressBar progressBar;// 水平进度条

	@SuppressWarnings("deprecation") public ProgressWebView(Context context) {
		super(context);
	}

	@SuppressWarnings("deprecation") public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 加载进度条
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// 设置加载进度条的高宽
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, 3, 0, 0));
		addView(progressBar);
		// 由ChromeClient更新加载进度
		setWebChromeClient(new ProgressChromeClient(this));
	}

	// 监听WebView的滚动事件，让进度条跟随滚动位置
	@Override protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		LayoutParams it = (LayoutParams) this.progressBar.getLayoutParams();
		// Setting the scroll offsets as the position keeps the bar at the visible top; for
		// example, after scrolling down 500, the bar sits at y 500.
		it.x = x;
		it.y = y;
		this.progressBar.setLayoutParams(it);
		super.onScrollChanged(x, y, oldx, oldy);
	}

}
