/*
 * One instance, built through getInstance, captures whatever default handler is installed at
 * construction time, so it has to be created before it replaces that default.
 */
package com.solrano.wallpaper.information.framework.util;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Prints uncaught stack traces to stdout, then hands them to the previous default handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler{
	private Context context;
	private static CrashHandler instance;
	private final Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler(Context context){
		this.context = context;
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	public static synchronized CrashHandler getInstance(Context context){

		if (instance == null) {
			instance = new CrashHandler(context);
		}
		return instance;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		try {
			
			Writer info = new StringWriter();
			PrintWriter printWriter = new PrintWriter(info);
			e.printStackTrace(printWriter);

			System.out.println(info.toString());
		} catch(Exception ex) {
		    ex.printStackTrace();
		}
		// Comparing with this stops the handler calling itself when it was already the default at
		// construction; with nothing else to forward to, the process kills itself.
		if (defaultHandler != null && defaultHandler != this) {
			defaultHandler.uncaughtException(t, e);
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
		}

	}
}
