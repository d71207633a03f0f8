/*
 * Click handler that leaves the chat room list by calling the activity's exitPage.
 */
package com.solrano.message.chatroom;

import android.view.View;

class ChatListClickListener implements View.OnClickListener {
    final ChatRoomListAct activity;

    ChatListClickListener(ChatRoomListAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.activity.exitPage();
    }
}
