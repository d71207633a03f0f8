/*
 * On a connectivity-change broadcast, shows the chat list's no-network layout when there is no
 * active network. It hides the layout when a mobile or Wi-Fi network reports as available. Every
 * branch checks noWlanLayout for null, so nothing happens until that layout exists.
 */
package com.solrano.message.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class ChatListNetworkReceiver extends BroadcastReceiver {
    final ChatRoomListAct activity;

    ChatListNetworkReceiver(ChatRoomListAct act) {
        this.activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
            if (manager != null) {
                // With no active network the layout is shown and the individual network types are
                // not checked.
                if (manager.getActiveNetworkInfo() == null) {
                    if (this.activity.noWlanLayout != null) {
                        this.activity.noWlanLayout.setVisibility(0);
                        return;
                    }
                    return;
                }
                NetworkInfo mobInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // When mobile is missing or unavailable, Wi-Fi decides: available Wi-Fi hides the
                // layout, and otherwise its visibility stays unchanged. Example: an active network
                // exists but both mobile and Wi-Fi report unavailable, so the layout keeps its
                // previous state.
                if (mobInfo == null || !mobInfo.isAvailable()) {
                    NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (wifiInfo != null && wifiInfo.isAvailable() && this.activity.noWlanLayout != null) {
                        this.activity.noWlanLayout.setVisibility(8);
                        return;
                    }
                    return;
                } else if (this.activity.noWlanLayout != null) {
                    this.activity.noWlanLayout.setVisibility(8);
                }
            }
        }
    }
}
