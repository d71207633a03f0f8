/*
 * Static helpers over one private preferences file named updateprefs, so every caller, with any
 * context, reads and writes the same keys.
 */
package com.solrano.update.check;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 更新检查记下的数据：上次提示的版本、更新方式和提示时间
 */
class UpdatePrefs {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("updateprefs", Context.MODE_PRIVATE);
	}

	static int getInt(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	static void putInt(Context context, String key, int value) {
		// commit writes to disk before it returns; its success result is ignored here.
		prefs(context).edit().putInt(key, value).commit();
	}

	static long getLong(Context context, String key, long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	static void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}
}
