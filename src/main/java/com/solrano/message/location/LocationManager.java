/*
 * Keeps one process-wide instance that wires a LocationRefreshTimer to a main-looper
 * LocationHandler and registers LocationCallback with LocationHelper, so each fix it receives is
 * posted to the server by a LocationUploadTask on the shared thread pool.
 */
package com.solrano.message.location;

import android.content.Context;

import com.solrano.message.frame.service.LocationHelper;
import com.solrano.message.location.bean.LocationBean;
import com.solrano.message.location.ui.LocationRefreshTimer;
import com.solrano.message.location.net.LocationUploadTask;
import com.solrano.message.util.ThreadPoolManager;

public class LocationManager {

	private static LocationManager instance;

	private LocationRefreshTimer locationClient;
	Context context;

	private LocationManager(Context context) {
		this.context = context;
		// With a null context no handler, timer or listener is set up, and stopLocating then does
		// nothing.
		if (context != null) {
			LocationHandler handler = new LocationHandler(this, context.getMainLooper());
			// 初始化定位Timer
			locationClient = new LocationRefreshTimer(handler);
			startLocating();
		}
	}

	/**
	 * 获取实例
	 */
	public static LocationManager getInstance(Context context) {
		// Only the context passed on the first call is kept; later arguments are ignored.
		if (instance == null) {
			instance = new LocationManager(context);
		}
		return instance;
	}

	public void startLocating() {
		LocationHelper.getInstance(context).setListener(new LocationCallback(this));
	}

	public void uploadLocation(LocationBean location) {
		LocationUploadTask locationUploadTask = new LocationUploadTask(context);
		locationUploadTask.setLocation(location);

		ThreadPoolManager.getInstance().getExecutor().submit(locationUploadTask);
	}

	public void stopLocating() {
		if (locationClient != null) {
			locationClient.stop();
		}

	}

}
