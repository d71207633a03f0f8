package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (stubs/, not the SDK). Instead of Baidu's
 * positioning it reports Android's last known location (GPS, then network) to the registered
 * listeners, on start and on each requestLocation, from the main thread as the SDK does; without
 * a known location it reports nothing.
 */
public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	/**
	 * The option is only stored. The Baidu SDK, given a scan span of 1000 ms or more, locates
	 * again at that interval; this stub reports only on start and on requestLocation.
	 */
	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		report();
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Returns 0 when a request was made, 1 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		report();
		return 0;
	}

	private void report() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				deliver();
			}
		});
	}

	private void deliver() {
		Location last = lastKnown();
		if (last == null) {
			return;
		}
		BDLocation location = new BDLocation(last.getLatitude(), last.getLongitude(), last.getAccuracy());
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}

	private Location lastKnown() {
		try {
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			if (manager == null) {
				return null;
			}
			Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
			return null;
		}
	}
}
