/*
 * Typed get and put helpers over the private preferences file signprefs, which is opened again
 * through the context on each call.
 */
package com.solrano.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings kept across starts: the forum in use, sign-in counts, picture mode and others.
 */
public class SignPrefs {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("signprefs", Context.MODE_PRIVATE);
	}

	public static int getInt(Context context, String key, int defValue) {
		// Reading a key that was stored under another type throws ClassCastException.
		return prefs(context).getInt(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		// commit writes to disk on the calling thread before it returns, and its success result is
		// dropped.
		prefs(context).edit().putInt(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}
}
