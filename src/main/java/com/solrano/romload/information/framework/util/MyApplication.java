/*
 * Application class whose onCreate publishes the instance through static fields and records the
 * IMEI, soft id and version code in AppInfo and SoftInfo. It then sets debugMode and starts
 * InitTask on a background thread. ApiClient.buildCommonParams reads the values stored here when
 * it builds request parameters.
 */
package com.solrano.romload.information.framework.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.solrano.common.app.AppInfo;
import com.solrano.common.soft.SoftInfo;
import com.solrano.romload.information.lxtc.util.CommonUtils;

public class MyApplication extends Application {
	private  static MyApplication application;
	public static Context appContext;
	public static int startCount= 0;
	public static int stopCount= 0;
    private static MyApplication instance = null;

    public static boolean debugMode = false;
    public static boolean crashReporting = false;
    public static int sessionId = 0;
    public static boolean firstLaunch = false;
    public static boolean analyticsEnabled = true;
    public static boolean updateChecked = false;
    
    private  void startBackgroundInit() {
        new Thread(new InitTask(MyApplication.this)).start();
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate() {
		application= this;
		super.onCreate();
        appContext = this;
        instance = this;

        TelephonyManager phoneManager = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);

        // getDeviceId needs the READ_PHONE_STATE permission. A null result is replaced with "" so
        // the equals call below does not meet a null.
        AppInfo.setImei(phoneManager.getDeviceId());
        if (AppInfo.getImei() == null) {
        	AppInfo.setImei("");
        }
        SoftInfo.setSoftId("12");
        // The version code is made a String with + "", and ApiClient sends it as softvs.
        SoftInfo.setSoftVersion(CommonUtils.getVersionCode(appContext)  + "");
        // debugMode is switched on only for one fixed device ID and is never switched off here.
        if (!debugMode) {
            if (AppInfo.getImei().equals("359616043743269"))
                debugMode = true;
        }
        Log.v("APP", "IMEI : " + AppInfo.getImei() + " , Debug模式  : " + debugMode);

        // Share-record fetching runs off the main thread, so onCreate does not wait for it.
        startBackgroundInit();
		super.onCreate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

}
