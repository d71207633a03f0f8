package com.solrano.message.chatroom;

import android.view.View;

class ChatRoomCardClick1Listener implements View.OnClickListener {
    final ChatRoomCardAct activity;

    ChatRoomCardClick1Listener(ChatRoomCardAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Starts action 1 with parameter 0; taps are not debounced.
        new ChatRoomActionTask(this.activity, 1).execute(new Integer[]{Integer.valueOf(0)});
    }
}
