/*
 * Makes a span of message text clickable: a tap passes the stored context and address to
 * MessageUtils.openUrl, which does the opening.
 */
package com.solrano.message.util;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in a message text: a tap opens the address through MessageUtils.openUrl.
 */
public class UrlClickSpan extends ClickableSpan {
	private final Context context;
	private final String url;

	public UrlClickSpan(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(View widget) {
		MessageUtils.openUrl(context, url);
	}
}
