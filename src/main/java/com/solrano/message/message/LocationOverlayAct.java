/*
 * Map screen that either shows a location passed in the Intent or lets the user pick one and send
 * it back. onCreate loads the layout, then reads the Intent into point, type, radius and areaName.
 * It then sets up the map, marks the given point and, unless it is only viewing a known point,
 * starts repeating location updates. Sending takes a map snapshot through a callback.
 * finishWithResult then returns the image path, the coordinates and the area name to the caller.
 * The listener and callback classes receive this activity and use its package-visible fields.
 */
package com.solrano.message.message;

import com.solrano.message.dialog.LoadingDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.solrano.message.resource.StoragePaths;
import com.solrano.message.util.ScreenSizeHolder;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.util.ScreenSizeLoader;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.io.File;

public class LocationOverlayAct extends MessageBaseActivity  {
	Context activityContext = null;
	LocationClient locationClient;
	private MapView mapView = null;
	private BaiduMap map;
	private View backButton = null;
	View sendButton = null;
	private TextView titleText;
	RadioGroup.OnCheckedChangeListener radioListener = null;
	/**
	 * Set from the Intent in readIntent. finishWithResult reads its E6 values, so it must be
	 * non-null by the time that runs.
	 */
	LatLng point = null;
	/**
	 * Target file for the snapshot; it stays empty until buildMapPath runs.
	 */
	String mapPath = "";
	private float radius;
	private String areaName = "";
	boolean locateEnabled = true;
	/**
	 * A value of 1 means view-only: the send button is hidden, and when a point was given no
	 * location updates start.
	 */
	int type = 0;

	private LocationReceiveListener locationListener;


	/**
	 * Animates the map centre to point and adds a marker whose icon is a custom text view, showing
	 * str, rendered to a bitmap.
	 */
	final void addMarker(LatLng point, String str, float radius) {
		// 设置地图中心点
		MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(point);
		map.animateMapStatus(mapStatus);
		// 标记图标
		View view = getLayoutInflater().inflate(
				LayoutRes.solrano_pmsg_custom_text_view, null);
		TextView tv = (TextView) view.findViewById(ViewIds.baidu_location_textcache);
		tv.setText(str);
		BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);

		MarkerOptions option = new MarkerOptions().position(point).icon(
				descriptor);
		map.addOverlay(option);
	}

	protected void initViews() {
		this.backButton = findViewById(ViewIds.location_back);
		this.sendButton = findViewById(ViewIds.location_send);
		this.titleText = (TextView) this.findViewById(ViewIds.solrano_location_title);
		mapView = (MapView) findViewById(ViewIds.solrano_sjgs_bmapView);
	}

	/**
	 * Needs initViews and readIntent to have run first, because it uses the views, type, point and
	 * the listener that readIntent creates.
	 */
	private void initMap() {
		try {
			backButton.setOnClickListener(new LocationCloseListener(this));
			sendButton.setOnClickListener(new LocationSendClickListener(this));
			if (type == 1) {
				sendButton.setVisibility(View.GONE);
				titleText.setText("查看位置");
			} else {
				titleText.setText("选择位置");
			}
			// 不显示比例尺
			mapView.showScaleControl(false);
			map = mapView.getMap();
			map.setMapType(1);
			// 不显示缩放控制
			mapView.showZoomControls(false);
			map.setMyLocationEnabled(true);
			// A fixed zoom of 17 is applied before any marker is added, so the centred point shows
			// at that scale.
			map.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
			// Hides the map view's child at index 1 only when it is an ImageView or ZoomControls;
			// a missing child or any other kind is left as is.
			View child = mapView.getChildAt(1);
			if (child != null
					&& (child instanceof ImageView || child instanceof ZoomControls))
				child.setVisibility(View.INVISIBLE);
			// 显示地图
			if (point != null) {
				addMarker(point, areaName, radius);
			}
			// Example: type 1 with a point only shows the marker. Type 1 without a point, or any
			// other type, starts locating.
			if (type != 1 || point == null) {
				startLocation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Registers the listener that readIntent built, so readIntent must run before this.
	 */
	private void startLocation() {
		locationClient = new LocationClient(this); // 实例化LocationClient类
		locationClient.registerLocationListener(locationListener); // 注册监听函数

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setLocationMode(LocationMode.Hight_Accuracy); // 设置高精度定位模式
		option.setCoorType("bd09ll"); // 设置返回值的坐标类型。
		option.setScanSpan(5000); // 设置发起定位请求的间隔时间为5000ms
		option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
		option.setNeedDeviceDirect(true); // 返回的定位结果包含手机机头的方向

		locationClient.setLocOption(option);
		locationClient.start();
	}


	/**
	 * The snapshot result is delivered to LocationSnapshotCallback. An exception here is only
	 * logged, and then no result is returned.
	 */
	final void takeSnapshot() {
		try {
			map.snapshot(new LocationSnapshotCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Casts the point's E6 values to int, so 39.915 degrees comes back as 39915000. The result
	 * keys Latitude and Longitude are capitalised, unlike the lowercase keys that readIntent
	 * reads.
	 */
	final void finishWithResult() {
		sendButton.setEnabled(true);
		LoadingDialog.dismissLoading();
		Intent intent = new Intent();
		intent.putExtra("map_path", mapPath);
		intent.putExtra("Latitude", Double.valueOf(point.latitudeE6).intValue());
		intent.putExtra("Longitude",
				Double.valueOf(point.longitudeE6).intValue());
		intent.putExtra("area", areaName);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Creates the cache subfolder if it is missing, then names the image by the current time in
	 * milliseconds: <cache>/<locationDir>/<millis>.png. Each call gives a new name.
	 */
	public void buildMapPath() {
		// 文件路径
		String path = MessageUtils.getCacheDirectory(activityContext) + File.separator
				+ StoragePaths.locationDir;
		File folder = new File(path);
		if (folder != null && folder.exists() == false) {
			folder.mkdirs();
		}
		mapPath = path + File.separator + System.currentTimeMillis() + ".png";
	}

	/**
	 * Coordinates arrive as integers scaled by 1E6, so 39915000 and 116404000 become 39.915 and
	 * 116.404. A zero latitude or longitude counts as absent and leaves point null.
	 */
	public void readIntent() {
		try {
			Intent intent = this.getIntent();
			type = intent.getIntExtra("type", 0);
			int lat = intent.getIntExtra("latitude", 0);
			int lng = intent.getIntExtra("longitude", 0);
			radius = intent.getFloatExtra("radius", 0);
			areaName = intent.getStringExtra("areaname");
			if (areaName == null) {
				areaName = "";
			}
			if (lat != 0 && lng != 0) {
				point = new LatLng((lat / 1E6), (lng / 1E6));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Created outside the try, so the listener exists even when reading the Intent fails.
		locationListener = new LocationReceiveListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.solrano_pmsg_activity_locationoverlay);
		activityContext = LocationOverlayAct.this;
		ScreenSizeHolder.values = ScreenSizeLoader.load(this);
		this.initViews();
		this.readIntent();
		this.initMap();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		// locationClient exists only when startLocation ran.
		if (locationClient != null) {
			locationClient.stop();
		}
		// The location layer is turned off before the map view is destroyed.
		map.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The map view must follow the activity lifecycle, so pause and resume are forwarded to
		// it.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
