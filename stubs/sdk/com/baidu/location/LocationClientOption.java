package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption (stubs/, not the SDK): it only keeps
 * the settings the app makes; the stand-in LocationClient reads the scan span.
 */
public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy, Battery_Saving, Device_Sensors
	}

	boolean openGps;
	LocationMode locationMode;
	String addrType;
	String coorType;
	int scanSpan;
	boolean needAddress;
	boolean needDeviceDirect;
	int priority;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setLocationMode(LocationMode mode) {
		this.locationMode = mode;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setNeedDeviceDirect(boolean needDeviceDirect) {
		this.needDeviceDirect = needDeviceDirect;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
}
