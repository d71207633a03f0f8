package com.solrano.common.app;

import com.solrano.common.soft.SoftInfo;
import com.solrano.common.util.TraceLog;
import com.solrano.parts.DaquanApplication;
import com.solrano.phoneacespecial.util.CrashHandler;

/**
 * The app's Application: the start-up work of the parts' Application classes, done once.
 */
public class LXApplication extends DaquanApplication {
	private static LXApplication application;

	public static LXApplication getInstance() {
		return application;
	}

	@Override
	public void onCreate() {
		application = this;
		super.onCreate();
		TraceLog.init();
		AppInfo.init(this);
		SoftInfo.init(this);
		initImageLoader(this);
		// phoneacespecial.BaseApplication: uncaught exceptions go to its CrashHandler
		Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance(getApplicationContext()));
	}
}
