/*
 * Main-thread handler for the resource-selection screen. Codes 1, 3 and 21 each hide the progress
 * bar and rebuild the list from scannedFiles, 22 is only logged, and any other code is ignored.
 */
package com.solrano.sendtopic;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

@SuppressLint("HandlerLeak")
public class SelResHandler extends Handler {

	final SelResActivity activity;

	public SelResHandler(SelResActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {// 初始化数据完毕 
			// 刷新界面
			Log.e(activity.className, "MyHandler-->INIT_DATA_SUCEESS   list: "
					+ activity.scannedFiles.size());
			activity.progressBar.setVisibility(View.GONE);
			activity.refreshList();
		} else if (msg.what == 3) {// 搜索数据完毕    
			// 刷新界面
			Log.e(activity.className,
					"MyHandler-->INIT_DATA_SUCEESS  afterSearchList:"
							+ activity.scannedFiles.size());
			activity.progressBar.setVisibility(View.GONE);
			activity.refreshList();
		} else if (msg.what == 21) {

			Log.e(activity.className, "MyHandler-->SEARCH_DATA_OVER  :"
					+ activity.scannedFiles.size());
			// Only this code clears showLoading, so codes 1 and 3 leave that flag as it was.
			activity.showLoading = false;
			activity.progressBar.setVisibility(View.GONE);
			activity.refreshList();
		} else if (msg.what == 22) {

			Log.e(activity.className, "MyHandler-->SEARCH_DATA_PRIORITY  :"
					+ msg.what);
		}
	}

}
