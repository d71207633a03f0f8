/*
 * An Application subclass that exposes itself as a static Context and keeps app-wide static flags
 * for paging, network state, refresh, unread count, updates, tips and the current city. After the
 * base onCreate has run, it creates the PublishUploader singleton.
 */
package com.solrano.parts;

import android.content.Context;

import com.solrano.fleamarket.bean.MyCityInfo;
import com.solrano.fleamarket.upload.PublishUploader;

public class FleamarketApplication extends DaquanApplication {
	
    public static Context appContext = null;
    private static FleamarketApplication instance2 = null;
    public static boolean locationEnabled = false;
    
    public static int pageIndex = 0;
    public static int pageSize = 0;
    public static boolean loadingMore = false;
	public static boolean networkReady = false;
	public static boolean refreshing = false;
	public static int unreadCount = 0;
	public static boolean hasUpdate = false;
	public static boolean showTips = true;
	public static MyCityInfo currentCity = null;
	
	public PublishUploader fleaMarketManager;
	
	public static Context getAppContext() {
		return appContext;
	}
	
	public boolean enabled = true;
	
	@Override
	public void onCreate() {
		// Assigned before super.onCreate, so getAppContext already returns the application during
		// the base class's startup.
		FleamarketApplication.appContext = this;
		instance2 = this;
		super.onCreate();
		// Created after the base onCreate, once the parent has done its setup.
		fleaMarketManager = PublishUploader.getInstance(this);
	}

}
