/*
 * Rates the current connection as a number, read from the system ConnectivityManager.
 */
package com.solrano.message.friendlib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * Returns 50 with no usable network or on any error, and 200 when Wi-Fi reports available.
     */
    public int getNetworkLevel(Context context) {
        int level = 50;
        try {

            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            if (info == null || !info.isAvailable()) {
                return level;
            }

            NetworkInfo wifiInfo = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Only Wi-Fi's availability lifts the value, so a connection on mobile data alone
            // still returns 50.
            if (wifiInfo != null && wifiInfo.isAvailable()) {
                level = 200;
                return level;
            }

        } catch (Exception e) {

        }
        return level;
    }
}
