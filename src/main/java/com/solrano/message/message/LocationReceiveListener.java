/*
 * Handles location fixes. When the activity's type is not 1 and locateEnabled is set, it stores
 * the fix as point and adds a marker with the fix's address and radius.
 */
package com.solrano.message.message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;

public class LocationReceiveListener implements BDLocationListener {
	/**
	 * Description: activity
	 */
	final LocationOverlayAct activity;

	public LocationReceiveListener(LocationOverlayAct activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation (BDLocation location) {
		if (location != null) {
			// 非接收地图情况下
			if (activity.type != 1
					&& activity.locateEnabled) {
				activity.point = new LatLng(location.getLatitude(),
						location.getLongitude());
				activity.addMarker(activity.point, location.getAddrStr(),
						location.getRadius());
				// Later fixes are skipped while the flag stays false.
				activity.locateEnabled = false;
			}
		}
	}
}
