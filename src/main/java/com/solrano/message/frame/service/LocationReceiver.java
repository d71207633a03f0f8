/*
 * Delivers each location fix to the helper's single listener and then to a copy of its listener
 * list, stopping the client only after the list has been served.
 */
package com.solrano.message.frame.service;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;

class LocationReceiver implements BDLocationListener {
	final LocationHelper helper;

	public LocationReceiver(LocationHelper helper2) {
		helper = helper2;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (helper.listener != null)
			helper.listener.onLocation(location);
		// When the list is empty, this returns before stop, so the client keeps running if only
		// the single listener is set.
		if (helper.listeners == null || helper.listeners.size() == 0)
			return;
		// Iterating a copy lets a callback add or remove listeners during delivery without a
		// ConcurrentModificationException.
		for (LocationHelperCallback locationCallback : new ArrayList<LocationHelperCallback>(helper.listeners)) {
			locationCallback.onLocation(location);
		}

		helper.client.stop(); // 停止定位
	}
}
