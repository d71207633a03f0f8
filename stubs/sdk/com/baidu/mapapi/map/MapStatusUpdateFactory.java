package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapStatusUpdateFactory (stubs/, not the SDK).
 */
public class MapStatusUpdateFactory {
	public static MapStatusUpdate newLatLng(LatLng center) {
		return new MapStatusUpdate(center, -1);
	}

	public static MapStatusUpdate zoomTo(float zoom) {
		return new MapStatusUpdate(null, zoom);
	}
}
