package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener interface (stubs/, not the SDK).
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
