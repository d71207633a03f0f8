package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Stand-in for the Tencent Open SDK (QQ sign-in and Qzone share). No QQ app runs here: a login
 * reports the QQ account that {@link #deviceOpenId} says is signed in on this device, or an error
 * when there is none; a Qzone share is kept in {@link #lastQzoneShare} and reported complete.
 */
public class Tencent {
	/** the openid of the QQ account signed in on this device; null when QQ is not installed */
	public static String deviceOpenId;
	/** the last Qzone share handed to the SDK */
	public static Bundle lastQzoneShare;

	private final String appId;
	private boolean session;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		String openId = deviceOpenId;
		if (openId == null) {
			listener.onError(new UiError(-6, "QQ is not installed", appId));
			return -1;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("ret", 0);
			json.put("openid", openId);
			json.put("access_token", Integer.toHexString((appId + openId).hashCode()));
			json.put("expires_in", 7776000);
			session = true;
			listener.onComplete(json);
		} catch (Exception e) {
			listener.onError(new UiError(-1, String.valueOf(e), null));
		}
		return 0;
	}

	/**
	 * A flag set by login with no expiry, where the SDK also checks that the token has not
	 * expired.
	 */
	public boolean isSessionValid() {
		return session;
	}

	public void logout(Context context) {
		session = false;
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		lastQzoneShare = params;
		listener.onComplete(new JSONObject());
	}
}
