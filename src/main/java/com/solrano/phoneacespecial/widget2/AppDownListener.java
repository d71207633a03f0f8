/*
 * Handles taps on an app grid's download button. It reads the link stored in the tapped view's tag
 * and, when that link is non-empty, passes it with the grid item's application and context to the
 * item's link opener through openWithFallback.
 */
package com.solrano.phoneacespecial.widget2;

import android.text.TextUtils;
import android.view.View;

class AppDownListener implements View.OnClickListener {
	final AppGridItem item;

	AppDownListener(AppGridItem appgriditem) {
		this.item = appgriditem;
	}

	@Override
	public void onClick(View view) {
		String s = (String) view.getTag();
		if (!TextUtils.isEmpty(s))
			item.linkOpener.openWithFallback(item.activity
					.getApplication(), item.context,
					s);
	}
}
