/*
 * Application subclass that, on process start, fills static state before any activity runs. It
 * keeps the application context, records the telephony device id and the secure ANDROID_ID in
 * DeviceIds, and then loads preferences, asset values and package info through AppConfig.init.
 */
package com.app.common;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.app.common.device.DeviceIds;
import com.app.common.settings.AppConfig;

public class BaseApplication extends Application {
	private static Context appContext = null;
	
	public void onCreate() {
		super.onCreate();
		appContext = this;
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		DeviceIds.setDeviceId(tm.getDeviceId());
		// A null ANDROID_ID is accepted here because setAndroidId replaces it.
		DeviceIds.setAndroidId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
		AppConfig.init(this);
	}
}
