/*
 * Opens the system wireless settings on click. If starting that activity throws, for example
 * because nothing handles the action, the error is printed and the click has no effect.
 */
package com.solrano.message.chatroom;

import android.content.Intent;
import android.view.View;

class ChatListOpenSettingsListener implements View.OnClickListener {
    final ChatRoomListAct activity;

    ChatListOpenSettingsListener(ChatRoomListAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        try {
            this.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
