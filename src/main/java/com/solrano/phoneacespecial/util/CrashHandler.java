/*
 * Process-wide handler for uncaught exceptions. It prints the stack trace to standard output, then
 * passes the crash on to the handler that was the default when it was created, or kills the
 * process if there was none.
 */
package com.solrano.phoneacespecial.util;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Context context = null;
	private static CrashHandler instance = null;
	private final Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler(Context context) {
		this.context = context;
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	/**
	 * The first call fixes the context and captures the current default handler. Call it before
	 * installing the instance with Thread.setDefaultUncaughtExceptionHandler, so the previous
	 * handler is the one captured.
	 */
	public static synchronized CrashHandler getInstance(Context context) {
		if (instance == null) {
			instance = new CrashHandler(context);
		}
		return instance;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			if (ex != null) {
				ex.printStackTrace(pw);
				System.out.println(sw.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Killing the process when there is no other handler makes sure the crash still ends the
		// app after logging.
		if (defaultHandler != null && defaultHandler != this) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

}
