package com.solrano.common.app;

import com.app.common.device.DeviceIds;
import com.app.common.settings.AppConfig;
import com.solrano.common.share.ShareUtils;
import com.solrano.common.soft.SoftInfo;
import com.solrano.common.util.TraceLog;
import com.solrano.lexunspecalwindow.dialog.DialogHelper;
import com.solrano.parts.DaquanApplication;
import com.solrano.wallpaper.information.framework.util.CrashHandler;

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
		DeviceIds.setDeviceId(AppInfo.getImei());
		DeviceIds.setAndroidId(AppInfo.getDeviceId());
		AppConfig.init(this);
		initImageLoader(this);
		// lexunspecalwindow: the no-network tip follows connectivity changes
		DialogHelper.registerWlanReceiver(this);
		// romload: its soft id, and the share record fetched in the background
		SoftInfo.setSoftId("12");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ShareUtils.fetchShareRecord(getApplicationContext());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		// wallpaper: uncaught exceptions are printed by its CrashHandler
		Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance(getApplicationContext()));
	}
}
