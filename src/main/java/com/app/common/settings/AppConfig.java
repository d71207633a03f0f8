/*
 * Static application settings loaded once by BaseApplication. They come from default shared
 * preferences (orientation and auto load more), from asset text files (channel key and soft id),
 * and from the package manager (package name and version code). Each loader catches its own
 * failures or uses defaults, so a missing source leaves the initial field value in place.
 */
package com.app.common.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;

import com.app.common.util.NumberUtils;
import com.solrano.common.util.StreamUtils;

/**
 * 应用配置工具类
 *
 */
public class AppConfig {
	
	/**
	 * The four loaders are independent, and a failing asset or package lookup does not stop the
	 * others.
	 */
	public static void init(Context context) {
		loadOrientation(context);
		loadAutoLoadMore(context);
		loadAssets(context);
		loadPackageInfo(context);
	}
	
	
	public static void setOrientation(int orienation){
		// Preference codes are remapped: 1 stays 1, 0 becomes -1, and 2 becomes 0. Any other value
		// leaves the current orientation unchanged.
		if (orienation == 1){
			AppConfig.orientation = 1;
		}else if(orienation == 0){
			AppConfig.orientation = -1;
		}else if(orienation==2){
			AppConfig.orientation = 0;
		}
	}
	
	public static void setChannelKey(String channelKey) {
		AppConfig.channelKey = channelKey;
	}
	
	public static void setSoftId(String sid){
		softId = sid;
	}
	/**
	 * 设置分页时，是否自动加载更多
	 * @param autoLoadMore
	 */
	public static void setAutoLoadMore(boolean autoLoadMore){
		AppConfig.autoLoadMore = autoLoadMore;
	}
	
	public static void loadAutoLoadMore(Context context){
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);	
		// The preference defaults to true, so autoLoadMore becomes true unless the user saved
		// false, overriding the field's initial false.
		boolean autoLoadMore = sharedPreferences.getBoolean("auto_loadmore_preference",true);
		setAutoLoadMore(autoLoadMore);
	}
	
	public static void loadOrientation(Context context){
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);	
		// When the preference is not set, "0" is parsed and setOrientation stores -1.
		String orientationString = sharedPreferences.getString("orienation_preference","0");
		int orientation = NumberUtils.parseInt(orientationString);
		setOrientation(orientation);
	}
	
	public static void loadAssets(Context context) {
		try{
			// If channelkey.txt is missing or unreadable, the exception is swallowed and the
			// built-in channel key is kept.
			String channelKeyText = StreamUtils.readText(context.getResources().getAssets().open("channelkey.txt"));
			AppConfig.setChannelKey(channelKeyText);
		}catch (Exception e) {
		}
		
		try{
			// If softid.txt is missing, softId stays null.
			String softIdText = StreamUtils.readText(context.getResources().getAssets().open("softid.txt"));
			AppConfig.setSoftId(softIdText);
		}catch (Exception e) {
		}
	}
	
    /**
     * 读取软件包版本信息
     * 
     * @param context
     */
    public static void loadPackageInfo(Context context) {
	try {
	    packageName = context.getPackageName();
	    // The version code is kept as a decimal string. If the lookup fails, versionCode stays
	    // null, but packageName may already be set.
	    versionCode = String.valueOf(context.getPackageManager()
		    .getPackageInfo(packageName, 0).versionCode);
	} catch (Exception e) {
	}
    }
	
	private static String channelKey = "8FFD966A";
	private static String softId;
	
    private static String versionCode;
    private static String packageName;
	private static boolean autoLoadMore = false;
	private static int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	
}
