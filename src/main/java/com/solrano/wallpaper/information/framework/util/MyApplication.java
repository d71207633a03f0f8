/*
 * Keeps the running Application in a static field for global lookup and installs CrashHandler as
 * the process-wide uncaught exception handler at startup.
 */
package com.solrano.wallpaper.information.framework.util;

import android.app.Application;
import android.content.res.Configuration;

public class MyApplication extends Application{
	
	private static MyApplication instance;
	
	public static Application getInstance() {

		if (instance == null) {
			// Fails loudly before onCreate has run, or when this class is not the declared
			// application.
			throw new RuntimeException("Please AndroidManifest. XML configuration MyApplication");
		}
		return instance;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCreate() {
		MyApplication.instance = this;
		super.onCreate();
		Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance(getApplicationContext()));
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
