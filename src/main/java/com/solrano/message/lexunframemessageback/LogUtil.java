/*
 * Writes non-null messages to the Android info log under the tag LogUtil, one caller at a time.
 */
package com.solrano.message.lexunframemessageback;

import android.os.Environment;
import android.util.Log;

public class LogUtil {
	public static final String externalStorageDir = Environment
			.getExternalStorageDirectory().getAbsolutePath();

	public static synchronized void log(String msg) {
		if (msg != null) {
			Log.i("LogUtil", msg);
		}
	}
}
