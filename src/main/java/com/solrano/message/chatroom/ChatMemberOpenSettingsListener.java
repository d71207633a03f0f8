/*
 * Opens the system wireless settings from the member list. If starting that activity throws, for
 * example because nothing handles the action, the error is printed and the click has no effect.
 */
package com.solrano.message.chatroom;

import android.content.Intent;
import android.view.View;

class ChatMemberOpenSettingsListener implements View.OnClickListener {
    final ChatRoomMemListAct activity;

    ChatMemberOpenSettingsListener(ChatRoomMemListAct act) {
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
