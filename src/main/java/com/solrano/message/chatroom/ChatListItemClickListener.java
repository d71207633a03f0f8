/*
 * Joins the chat room for a tapped row by passing the adapter's item at that position to the list
 * activity's joinRoom.
 */
package com.solrano.message.chatroom;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.message.lexunframemessageback.bean.ChatroomBean;

class ChatListItemClickListener implements AdapterView.OnItemClickListener {
    final ChatRoomListAct activity;

    ChatListItemClickListener(ChatRoomListAct act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps that arrive before the adapter exists are ignored.
        if (this.activity.adapter != null) {
            this.activity.joinRoom((ChatroomBean) this.activity.adapter.getItem(position));
        }
    }
}
