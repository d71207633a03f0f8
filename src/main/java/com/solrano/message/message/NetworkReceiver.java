/*
 * Shows the activity's no-network banner when a connectivity broadcast finds no active network,
 * and hides it when the mobile or wifi network reports itself available. Other broadcast actions
 * are ignored, and the null checks tolerate a missing banner view.
 */
package com.solrano.message.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

//无网络提示转发监听
class NetworkReceiver extends BroadcastReceiver {
    final MessageConversationList activity;

    NetworkReceiver(MessageConversationList activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(
                ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager connectMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Without a connectivity manager, the banner is left as it is.
            if (connectMgr == null) {
                return;
            }
            NetworkInfo activeNetInfo = connectMgr.getActiveNetworkInfo();
            // A null active network is the only case that makes the banner visible.
            if (activeNetInfo == null) {
                // 无网络
                if (activity.noWlanLayout != null) {
                    activity.noWlanLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Mobile is checked first and wifi only when mobile is unavailable. If an active
                // network exists but neither reports itself available, the banner keeps its
                // current state.
                NetworkInfo mobNetInfo = connectMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobNetInfo != null && mobNetInfo.isAvailable()) {
                    if (activity.noWlanLayout != null) {
                        activity.noWlanLayout.setVisibility(View.GONE);
                    }
                } else {
                    mobNetInfo = connectMgr
                            .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (mobNetInfo != null && mobNetInfo.isAvailable()) {
                        if (activity.noWlanLayout != null) {
                            activity.noWlanLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

        }
    }
}
