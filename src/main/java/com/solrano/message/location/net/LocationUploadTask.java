/*
 * Uploads the last set location through LocationApi. Only when the upload succeeds does it write
 * that LocationBean to the ObjectStore under a fixed key. setLocation must be called before run,
 * or the run does nothing.
 */
package com.solrano.message.location.net;

import android.content.Context;

import com.solrano.message.location.bean.LocationBean;
import com.solrano.message.util.ObjectStore;

public class LocationUploadTask implements Runnable {
	private Context context = null;
	private LocationBean location = null;
	private ObjectStore storeas = null;

	public LocationUploadTask(Context context) {
		this.context = context;
		storeas = new ObjectStore(context);
	}

	public void setLocation(LocationBean location) {
		this.location = location;
	}

	@Override
	public void run() {
		if (context == null) {
			return;
		}
		if (location != null) {
			if (new LocationApi(context).uploadLocation(location.longitude,
					location.latitude)) {
				storeas.writeObject(location, "_lexunclient");
			}
		}
	}
}
