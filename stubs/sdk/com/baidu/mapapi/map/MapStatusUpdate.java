package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapStatusUpdate (stubs/, not the SDK): a new centre and/or zoom.
 */
public class MapStatusUpdate {
	final LatLng center;
	final float zoom;

	MapStatusUpdate(LatLng center, float zoom) {
		this.center = center;
		this.zoom = zoom;
	}
}
