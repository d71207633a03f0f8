package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (stubs/, not the SDK): one fix, with only the
 * getters the app calls. LocationClient fills it from Android's own last known location; the
 * address parts stay null because no geocoder is at hand.
 */
public class BDLocation {
	private double latitude;
	private double longitude;
	private float radius;
	private String addrStr;
	private String province;
	private String city;
	private String district;

	public BDLocation() {
	}

	BDLocation(double latitude, double longitude, float radius) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}
}
