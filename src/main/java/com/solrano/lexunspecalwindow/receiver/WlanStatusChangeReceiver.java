/*
 * Listens for connectivity-change broadcasts. When the system reports no active network, or one
 * that is not available, it asks DialogHelper to show its no-network dialog. That happens only
 * while DialogHelper.activity is set and DialogHelper.enabled is true. Any Exception or Error
 * raised while handling the broadcast is caught and ignored.
 */
package com.solrano.lexunspecalwindow.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.solrano.lexunspecalwindow.dialog.DialogHelper;

/**
 * 网络状态变化监听
 */
public class WlanStatusChangeReceiver extends BroadcastReceiver {
	private ConnectivityManager connectivityManager;
	private NetworkInfo info;

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (context != null
					&& intent.getAction().equals(
							"android.net.conn.CONNECTIVITY_CHANGE")) {
				Log.d("mark", "网络状态已经改变");
				// 获取手机的连接服务管理器，这里是连接管理器类
				connectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				info = connectivityManager.getActiveNetworkInfo();
				// A null result means there is no default network at all, and it leads to the same
				// dialog as an unavailable one.
				if (info == null || !info.isAvailable()) {
					/**
					 * 网络不可用时向用户发出弹框提醒
					 */
					if (DialogHelper.activity != null && DialogHelper.enabled) {
						DialogHelper.showNoWlanDialog(DialogHelper.activity);
					}
				}
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

}
