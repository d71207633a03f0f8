/*
 * Reads the app's own version name from the package manager, returning an empty string when the
 * lookup fails or the manifest sets none.
 */
package com.solrano.parts.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own package information.
 */
public class AppInfoUtils {

	/** The version name the manifest gives, or "" when it can't be read. */
	public static String getVersionName(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
