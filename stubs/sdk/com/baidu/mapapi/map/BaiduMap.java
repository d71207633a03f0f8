package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (stubs/, not the SDK): no map tiles are drawn; it
 * keeps the centre, zoom and markers, and a snapshot is a picture of the MapView.
 */
public class BaiduMap {
	public interface SnapshotReadyCallback {
		void onSnapshotReady(Bitmap bitmap);
	}

	private final MapView view;
	final List<MarkerOptions> overlays = new ArrayList<MarkerOptions>();
	int mapType = 1;
	boolean myLocationEnabled;
	MapStatusUpdate status;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void setMapType(int mapType) {
		this.mapType = mapType;
	}

	public void setMyLocationEnabled(boolean enabled) {
		this.myLocationEnabled = enabled;
	}

	public void setMapStatus(MapStatusUpdate status) {
		this.status = status;
	}

	/**
	 * Unlike the Baidu SDK, which moves the map to the new status over an animation, this stub
	 * sets the status at once.
	 */
	public void animateMapStatus(MapStatusUpdate status) {
		this.status = status;
	}

	public void addOverlay(MarkerOptions options) {
		overlays.add(options);
		view.invalidate();
	}

	public void snapshot(SnapshotReadyCallback callback) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		callback.onSnapshotReady(bitmap);
	}
}
