package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu map SDK's MapView (stubs/, not the SDK): a plain grey panel with each
 * marker's image drawn at its centre; no map tiles.
 */
public class MapView extends FrameLayout {
	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * The SDK's MapView shows or hides its scale bar and zoom buttons here; this stub's empty
	 * bodies draw neither.
	 */
	public void showScaleControl(boolean show) {
	}

	public void showZoomControls(boolean show) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		map.overlays.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(0xDD, 0xDD, 0xDD));
		Paint paint = new Paint();
		for (MarkerOptions marker : map.overlays) {
			if (marker.icon != null) {
				canvas.drawBitmap(marker.icon.bitmap, (getWidth() - marker.icon.bitmap.getWidth()) / 2f,
						(getHeight() - marker.icon.bitmap.getHeight()) / 2f, paint);
			}
		}
	}
}
