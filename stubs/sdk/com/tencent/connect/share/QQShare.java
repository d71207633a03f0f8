package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Stand-in for the Tencent Open SDK's share to a QQ friend. No QQ app runs here: the share is kept
 * in {@link #lastShare} and reported complete, or as an error when it names no target URL.
 */
public class QQShare {
	/** the last share handed to the SDK */
	public static Bundle lastShare;

	private final QQToken token;

	public QQShare(Context context, QQToken token) {
		this.token = token;
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		String url = params.getString("targetUrl");
		if (url == null || url.length() == 0) {
			listener.onError(new UiError(-6, "targetUrl is required", token.getAppId()));
			return;
		}
		lastShare = params;
		listener.onComplete(new JSONObject());
	}
}
