/*
 * Static device details. The model and release come from Build when the class loads. init then
 * asks TelephonyManager for the phone type and the IMEI, and falls back to ANDROID_ID for
 * deviceId. The setters turn null into an empty string, so the getters never return null.
 */
package com.solrano.common.app;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.solrano.common.jni.SolranoKey;

/**
 * The device's name, system version and ids, sent with every request.
 */
public class AppInfo {
	public static String phoneName = Build.MODEL;
	public static String phoneVersion = Build.VERSION.RELEASE;
	public static String phoneVersionNo = String.valueOf(Build.VERSION.SDK_INT);
	public static boolean isPhone = true;
	private static String imei = "";
	private static String deviceId = "";

	public static void init(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		isPhone = tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
		try {
			// A null TelephonyManager also ends up in this catch, because calling getDeviceId on
			// it throws, and imei stays empty.
			setImei(tm.getDeviceId());
		} catch (Exception e) {
			// newer systems refuse the IMEI to ordinary apps
		}
		if (deviceId.length() == 0) {
			setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
		}
	}

	public static String getImei() {
		return imei;
	}

	public static void setImei(String value) {
		imei = value == null ? "" : value;
	}

	public static String getDeviceId() {
		return deviceId;
	}

	public static void setDeviceId(String value) {
		deviceId = value == null ? "" : value;
	}

	public static String getUserAgent() {
		// With phoneVersion 13 and phoneName X1 this gives Mozilla/5.0 (Linux; U; Android 13; X1).
		return "Mozilla/5.0 (Linux; U; Android " + phoneVersion + "; " + phoneName + ")";
	}

	/** the key that signs a share code */
	public static String getCheckKey() {
		return SolranoKey.md5Key();
	}
}
