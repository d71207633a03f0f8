/*
 * Handles a fresh fix requested by NearPersonListAct: swaps the loading text, uploads the position
 * through LocationManager and asks the activity for nearby users at it.
 */
package com.solrano.message.location;

import com.baidu.location.BDLocation;
import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.frame.service.OnLocationListener;
import com.solrano.message.location.bean.LocationBean;

class NearLocationCallback implements OnLocationListener {
	final NearPersonListAct owner;

	NearLocationCallback(NearPersonListAct owner) {
		this.owner = owner;
	}

	@Override
	public void onLocation(BDLocation location) {
		// Dismisses the location-wait dialog opened in fetchLocation before showing the next one.
		LoadingDialog.dismissLoading();
		LoadingDialog.showLoading(owner.context, "正在获取附近信息...", true);
		LocationBean loc = new LocationBean();
		loc.latitude = location.getLatitude() + "";
		loc.longitude = location.getLongitude() + "";
		// 上传位置信息
		LocationManager.getInstance(owner.context).uploadLocation(loc);
		// 获取数据
		owner.requestNearby(loc);
	}
}
