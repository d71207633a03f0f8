/*
 * Debug and error logging that tags each message with the caller's class name and prefixes its
 * method and line, all gated by logDisabled, which starts true so nothing is written.
 */
package com.solrano.wallpaper.information.framework.util;

import android.util.Log;

public class LogUtil {
	private static boolean logDisabled = true;

	public static void logDebug(String log) {
		if(!logDisabled){
			// Index 1 of a fresh stack trace is the method that called logDebug, since index 0 is
			// logDebug itself.
			StackTraceElement ste = new Throwable().getStackTrace()[1];
			String method = ste.getMethodName();
			int line = ste.getLineNumber();
			String className = ste.getClassName();
			Log.d(className, String.format("[%s][%d]%s", method, line,log));
		}
	}

	public static void logError(String log) {
		if (!logDisabled) {
			StackTraceElement ste = new Throwable().getStackTrace()[1];
			String method = ste.getMethodName();
			int line = ste.getLineNumber();
			String className = ste.getClassName();
			Log.e(className, String.format("[%s][%d]%s", method, line, log));
		}
	}
}
