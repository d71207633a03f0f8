/*
 * Writes login cookies for a domain into the WebView cookie store and syncs them, so web pages
 * receive the session value lxt.
 */
package com.solrano.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.sql.Date;

public class CookieHelper {
	private static String DES_KEY = "CHANGEME";
	public static void setLoginCookies(Context context, int userid, String domain, String lxt) {
		// Does nothing when context is null or domain is empty.
		if (context == null || TextUtils.isEmpty(domain))
			return;
		CookieSyncManager.createInstance(context);
		CookieManager cm = CookieManager.getInstance();
		cm.setAcceptCookie(true);
		// 60000 * 60 * 24 * 7 = 604,800,000 ms, which is seven days from now and still fits in an
		// int.
		Date expiresDate = new Date(System.currentTimeMillis() + 60000 * 60 * 24 * 7);
		String name = DesUtils.desEncryptHex(String.valueOf(userid), DES_KEY);
		String userValue = name + "=" + lxt + ";path=/;expires=" + expiresDate.toGMTString();
		cm.setCookie(domain, "last=" + lxt);
		cm.setCookie(domain, userValue);
		cm.setCookie(domain, "solrano.com=lxt=" + lxt);
		// Depends on the createInstance call at the top, which is why that call comes first.
		CookieSyncManager.getInstance().sync();
	}
}
