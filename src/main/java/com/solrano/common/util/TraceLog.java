/*
 * Logging helper that, after init, tags messages with the package name and shows debug output only
 * in debuggable builds; before init the tag is TraceLog and debug output is off. Every message
 * gets a >> prefix.
 */
package com.solrano.common.util;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.solrano.common.app.LXApplication;

public class TraceLog {

	private static String tag = TraceLog.class.getSimpleName();

	private static boolean debuggable = false;

	public static void init() {
		ApplicationInfo ai = LXApplication.getInstance().getApplicationInfo();
		debuggable = (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE;
		tag = ai.packageName;
	}

	private static void printLog(int level, String tag, String msg) {
		// INFO and above always print, while DEBUG prints only when debuggable, so debug() in a
		// release build is dropped because DEBUG 3 is below INFO 4.
		if (debuggable || level >= android.util.Log.INFO) {
			android.util.Log.println(level, tag, ">>" + msg);
		}
	}

	public static void debug(String msg) {
		printLog(android.util.Log.DEBUG, tag, msg);
	}

	public static void error(String msg, Throwable e) {
		msg += '\n' + android.util.Log.getStackTraceString(e);
		printLog(android.util.Log.ERROR, tag, msg);
	}
	
	public static void error(String msg) {
		printLog(android.util.Log.ERROR, tag, msg);
	}
	
	public static void info(String msg) {
		// Uses the fixed tag db instead of the package name.
		printLog(android.util.Log.INFO, "db", msg);
	}
}
