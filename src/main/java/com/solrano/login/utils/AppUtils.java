/*
 * Small static helpers for the login screens: reading manifest meta-data, converting dp to pixels,
 * and hiding the keyboard.
 */
package com.solrano.login.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solrano.common.util.ConsoleLog;

public class AppUtils {

	/**
	 * A manifest meta-data value as text, or null when the manifest has none under that name.
	 */
	public static String getMetaData(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// Values of any type, such as integer meta-data, are turned into text by
			// String.valueOf.
			if (info.metaData != null && info.metaData.get(name) != null) {
				return String.valueOf(info.metaData.get(name));
			}
		} catch (Exception e) {
			// A failed package lookup is logged and falls through to null, the same result as an
			// absent name.
			ConsoleLog.printStackTrace(e);
		}
		return null;
	}

	public static int dp2px(Context context, float dp) {
		// Rounds to nearest: 1.5 dp at density 1.5 gives 2.25 + 0.5, which casts to 2.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Hides the soft keyboard if a view of the activity holds the focus.
	 */
	public static void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		// With no focused view there is no window token to pass, so nothing is hidden.
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
