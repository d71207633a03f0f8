/*
 * Writes non-null strings to the Android info log under the LogUtilSocket tag, which the socket
 * threads use. It is synchronized, so callers log one at a time.
 */
package com.solrano.message.frame.service;

import android.os.Environment;
import android.util.Log;

public class SocketLogUtil {
	public static final String externalStorageDir = Environment
			.getExternalStorageDirectory().getAbsolutePath();

	public SocketLogUtil() {
	}

	public static synchronized void log(String s) {
		if (s != null) {
			 Log.i("LogUtilSocket", s);
		}
	}
}
