/*
 * Listens for connectivity-change broadcasts and, when some network is active and the mobile
 * network reports itself available, raises the conversation list's pendingCount from 0 to 1.
 */
package com.solrano.message.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class ConnectivityReceiver extends BroadcastReceiver {
	final MessageConversationList list;
	
	ConnectivityReceiver(MessageConversationList list) {
		this.list = list;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when no network is connected, and in that case
			// nothing changes.
			if (manager != null && manager.getActiveNetworkInfo() != null) {
				NetworkInfo dataInfo = manager
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (dataInfo != null && dataInfo.isAvailable()) {
					// Only a zero pendingCount is set to 1; any nonzero value is left unchanged.
					if (list.pendingCount == 0) {
						list.pendingCount = 1;
					}
				} else {
					
					NetworkInfo wifiInfo = manager
							.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					if (wifiInfo != null && wifiInfo.isAvailable()) {

					}
				}
			}
		}
	}
}
