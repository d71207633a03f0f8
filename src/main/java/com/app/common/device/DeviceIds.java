/*
 * Static holder for the device id and the Android id, which BaseApplication sets once at startup.
 */
package com.app.common.device;

/**
 * 设备唯一标识
 *
 */
public class DeviceIds {
	
	/**
	 * 设置设备ID
	 * @param devId
	 */
	public static void setDeviceId(String devId){
		// The value is stored as given, so a null device id stays null.
		deviceId = devId;
	}
	
	/**
	 * 设置androidId，为null时保存空串
	 * @param androidId
	 */
	public static void setAndroidId(String androidId){
		if (androidId == null){
			androidId = "";
		} 
		DeviceIds.androidId = androidId;
	}
	
	private static String deviceId;
	
	private static String androidId;

}
