/*
 * Opens a stored APK in the system's package installer through an ACTION_VIEW intent.
 */
package com.solrano.lxsystemmanager.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Restores a backed-up user app by handing its APK to the system installer.
 */
public class RecycleUtil {

	public static void restoreApk(Context context, String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		// NEW_TASK lets a non-Activity context, such as the application context, start the
		// installer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
