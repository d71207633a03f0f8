/*
 * Reacts to two broadcasts: connectivity changes and the screen turning on. On a connectivity
 * change it marks the socket as disconnected and records the network as unavailable, Wi-Fi or
 * mobile through service.setNetworkState, checking Wi-Fi before mobile. When the screen turns on
 * it calls wakePlusThread and sends a heartbeat at once.
 */
package com.solrano.message.frame.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

class NetworkChangeReceiver extends BroadcastReceiver {
	final CSolranoCommService service;
    NetworkChangeReceiver(CSolranoCommService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            Log.d("mark", "网络状态已经改变");
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // socketConnected is cleared for every connectivity change, even a switch between
                // two working networks, so the connection is rebuilt on the heartbeat thread's
                // next pass.
                service.socketConnected = false;
                SocketLogUtil.log("BroadcastReceiver 网络改变 需要断掉连接，设置isSocketConnected = false");
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo == null) {
                    service.setNetworkState(service.networkUnavailable);
                } else {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // wifi连接
                    if (networkInfo != null && networkInfo.isAvailable()) {
                        service.setNetworkState(service.networkWifi);
                    } else {
                        // If an active network exists but neither Wi-Fi nor mobile reports itself
                        // available, no state is set and the previous value stays.
                        networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        // 手机网络连接
                        if (networkInfo != null && networkInfo.isAvailable()) {
                            service.setNetworkState(service.networkMobile);
                        }
                    }
                }
            }
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
            Log.d("tools","屏幕开启");
            service.wakePlusThread();
            service.sendHeartbeat();
        }
    }
}
