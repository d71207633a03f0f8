/*
 * Runs the app's start-up in one fixed order inside onCreate. It publishes the instance, lets the
 * parent class start, then fills the static device and app info before anything reads it.
 * DeviceIds gets values copied from AppInfo, so AppInfo.init has to run first. Long work goes to a
 * background thread, and the crash handler is installed last.
 */
package com.solrano.common.app;

import android.os.Environment;

import com.app.common.device.DeviceIds;
import com.app.common.settings.AppConfig;
import com.solrano.common.share.ShareUtils;
import com.solrano.common.soft.SoftInfo;
import com.solrano.common.util.TraceLog;
import com.solrano.download.manager.DownloadManager;
import com.solrano.download.manager.dao.DownloadTasks;
import com.solrano.lexunspecalwindow.dialog.DialogHelper;
import com.solrano.wallpaper.information.framework.util.CrashHandler;
import com.solrano.parts.FleamarketApplication;
import com.solrano.message.friendlib.cache.FriendSql;
import com.solrano.message.lexunframeservice.control.DataPaths;

import java.util.concurrent.Executors;

/**
 * The app's Application: the start-up work of the parts' Application classes, done once.
 */
public class LXApplication extends FleamarketApplication {
	private static LXApplication application;

	public static LXApplication getInstance() {
		return application;
	}

	@Override
	public void onCreate() {
		// Set before super.onCreate so that getInstance already works while the parent class
		// starts, and for helpers such as AppToastUtils.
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
		// downloads: the engine the browser and the topic pages hand files to, set up as the Downloads
		// screen sets it up (tasks left running paused, ten threads, its folder); the ROM screens'
		// DownloadManager.init later names their own folder
		new DownloadTasks().resetTasks(this, this);
		DownloadManager.init(this, Executors.newFixedThreadPool(10),
				Environment.getExternalStorageDirectory().getAbsolutePath() + "/solranoDownLoad/");
		// friends (friend.myapplication.MyApplication): the image loader is set up above, and the app
		// has one soft id (romload's, below). The friend tables' uris carry the authority
		// FriendProvider sets when it is created, which a device does before this runs and
		// Robolectric only when the provider is first asked for.
		DataPaths.init(this);
		FriendSql.initAuthority(this);
		// romload: its soft id, and the share record fetched in the background
		SoftInfo.setSoftId("12");
		// The fetch runs off the main thread; catching every Exception keeps a failure from ending
		// the thread through the uncaught-exception handler.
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
