/*
 * Wraps one location client shared by the whole process and passes its fixes to callbacks. The
 * constructor registers a LocationReceiver, applies the options and starts the client. Callers
 * either set a single primary listener or add several to a list, and the receiver reads both.
 * After delivering to the list, the receiver stops the client, which is why requestLocation starts
 * it again when needed.
 */
package com.solrano.message.frame.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper {

	private static LocationHelper instance = null;
	private BDLocationListener locationListener;
	LocationHelperCallback listener;
	LocationClient client = null;
	List<LocationHelperCallback> listeners = null;

	private LocationHelper(Context context) {
		listeners = new ArrayList<LocationHelperCallback>();
		client = new LocationClient(context);
		locationListener = new LocationReceiver(this);
		client.registerLocationListener(locationListener);
		configureOption(false);
		client.start();
	}

	/**
	 * The first context passed creates the client, and later contexts are ignored. The check and
	 * assignment are not synchronized.
	 */
	public static LocationHelper getInstance(Context context) {
		if (instance != null) {
			return instance;
		}
		instance = new LocationHelper(context);
		return instance;
	}

	// 设置配置
	private void configureOption(boolean gpsFromCache) {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(gpsFromCache);
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		option.setScanSpan(6 * 60 * 60 * 1000);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		option.setPriority(1);
		client.setLocOption(option);
	}

	public void addListener(LocationHelperCallback locationCallback) {
		this.listeners.add(locationCallback);
	}

	/**
	 * Returns false only when client is null, which the constructor never leaves it. If the
	 * receiver has stopped the client, it is started first.
	 */
	public boolean requestLocation() {
		if (client != null) {
			if (client.isStarted()) {
				client.requestLocation();
			} else {
				client.start();
				client.requestLocation();
			}
			return true;
		}
		return false;
	}

	public LocationHelperCallback getListener() {
		return listener;
	}

	public void setListener(LocationHelperCallback listener) {
		this.listener = listener;
	}

	public void removeListener(LocationHelperCallback locationCallback) {
		this.listeners.remove(locationCallback);
	}
}
