/*
 * Asks the package manager for matching activities; MATCH_DEFAULT_ONLY counts only those with
 * CATEGORY_DEFAULT, which startActivity requires for an implicit intent.
 */
package com.solrano.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class IntentUtils {
	/** true when some installed activity can take the intent */
	public static boolean canResolve(Context context, Intent intent) {
		return !context.getPackageManager()
				.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}
}
