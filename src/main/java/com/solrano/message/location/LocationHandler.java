/*
 * Runs on the looper given by LocationManager and, on message 1, makes sure a location listener is
 * registered before asking LocationHelper for a new fix.
 */
package com.solrano.message.location;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solrano.message.frame.service.LocationHelper;

class LocationHandler extends Handler {
	final LocationManager owner;

	LocationHandler(LocationManager owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
            // 首先判断是否开启了定位,如果没有开启则开启
			if (LocationHelper.getInstance(owner.context).getListener() == null) {
				owner.startLocating();
			}
			// The fix arrives through the listener's onLocation, not here.
			LocationHelper.getInstance(owner.context).requestLocation();
			break;
		}
	}
}
