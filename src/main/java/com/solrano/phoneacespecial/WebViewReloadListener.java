/*
 * Click handler that reloads WebViewAct's webView through the activity's reloadWithParams method.
 */
package com.solrano.phoneacespecial;

import android.view.View;

class WebViewReloadListener implements View.OnClickListener {
	
	final WebViewAct activity;
	
	WebViewReloadListener(WebViewAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.reloadWithParams(activity.webView);
	}
	
}
