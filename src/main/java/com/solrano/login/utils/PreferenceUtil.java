/*
 * Thin static wrappers over one private SharedPreferences file. Every call opens the file by name
 * from the given context, so all screens read the same values.
 */
package com.solrano.login.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved login (lxt, userid, nick, userface, userfacebig, isKeepAccount) and the login screen's
 * flags, kept in the preferences file "login".
 */
public class PreferenceUtil {

	private static SharedPreferences prefs(Context context) {
		// MODE_PRIVATE limits the file to this app.
		return context.getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static int getInt(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		// commit stores the value before returning, but its boolean result is not passed on to the
		// caller.
		prefs(context).edit().putString(key, value).commit();
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * These overloads pick the store by the value's type: a String goes to putString and an int to
	 * putInt. There is no boolean overload.
	 */
	public static void put(Context context, String key, String value) {
		putString(context, key, value);
	}

	public static void put(Context context, String key, int value) {
		putInt(context, key, value);
	}
}
