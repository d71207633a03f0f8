/*
 * Writes non-null strings to the Android info log under the LogUtil tag. The method is
 * synchronized, so concurrent callers log one at a time.
 */
package com.solrano.message.frame.service;

import android.os.Environment;
import android.util.Log;

public class LogUtil {
	public static final String externalStorageDir = Environment
			.getExternalStorageDirectory().getAbsolutePath();

	public LogUtil() {
	}

	public static synchronized void log(String s) {
		if (s != null) {
			Log.i("LogUtil", s);
		}
	}
}
