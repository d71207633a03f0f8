/*
 * Receives location fixes, turns the coordinates into a LocationBean with latitude and longitude
 * as decimal strings, and hands it to LocationManager.uploadLocation.
 */
package com.solrano.message.location;

import com.baidu.location.BDLocation;
import com.solrano.message.frame.service.OnLocationListener;
import com.solrano.message.location.bean.LocationBean;

class LocationCallback implements OnLocationListener {
	final LocationManager owner;

	LocationCallback(LocationManager owner) {
		this.owner = owner;
	}

	@Override
	public void onLocation(BDLocation location) {
		// A null fix is dropped without uploading.
		if (location != null) {
			LocationBean locBean = new LocationBean();
			locBean.latitude = "" + location.getLatitude();
			locBean.longitude = "" + location.getLongitude();
			owner.uploadLocation(locBean);
		}
	}
}
