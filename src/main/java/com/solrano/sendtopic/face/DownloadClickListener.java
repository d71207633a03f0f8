/*
 * Starts downloading the currently shown face category when its download button is clicked. It
 * marks the category as in progress, refreshes the button text and sends this app's service an
 * intent carrying the category name, URL and cache paths. A repeat click while the status is 1
 * only shows a toast.
 */
package com.solrano.sendtopic.face;

import android.content.Intent;
import android.view.View;

import com.solrano.lexunlottery.view.ToastHelper;

class DownloadClickListener implements View.OnClickListener {
	
	final FacePanel panel;
	
	DownloadClickListener(FacePanel panel) {
		this.panel=panel;
	}

	@Override
	public void onClick(View v) {
		try {
			// With no category on display there is nothing to download, so the user only gets a
			// failure toast.
			if (panel.currentType == null) {
				ToastHelper.showToast(panel.context, "很抱歉，下载失败，请重试");
			} else {
				if (panel.currentType.downdload_status == 1) {
					ToastHelper.showToast(panel.context, "正在下载");
				} else {
					// Status 1 is set before the service starts, so a second click arriving before
					// any status change is caught by the check above.
					panel.currentType.downdload_status = 1;
					// 显示下载信息
					panel.showDownloadStatus();
					// 启动服务，开始下载
					Intent intent = new Intent();
					intent.setAction("com.solrano.service.msg.sjgs.main");
					// Setting the package limits the action to a service inside this app, and an
					// implicit service intent needs an explicit package to be started.
					intent.setPackage(panel.context.getPackageName());
					intent.putExtra("type", 3);
					intent.putExtra("face_name", panel.currentType.name);
					intent.putExtra("face_url",
							panel.currentType.packageurl);
					intent.putExtra("face_cache_zip_path",
							panel.currentType.zip_path);
					intent.putExtra("face_cache_pkg_path",
							panel.currentType.path);
					panel.context.startService(intent);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
