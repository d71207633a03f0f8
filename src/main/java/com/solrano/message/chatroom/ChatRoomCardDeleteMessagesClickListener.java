/*
 * Click handler for ChatRoomCardAct: each tap starts a new ChatRoomActionTask with action code 3
 * and parameter 0.
 */
package com.solrano.message.chatroom;

import android.view.View;

class ChatRoomCardDeleteMessagesClickListener implements View.OnClickListener {
    /**
     * Kept for the listener's lifetime and passed to each task.
     */
    final ChatRoomCardAct activity;

    ChatRoomCardDeleteMessagesClickListener(ChatRoomCardAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Starts action 3 with parameter 0; taps are not debounced.
        new ChatRoomActionTask(this.activity, 3).execute(new Integer[]{Integer.valueOf(0)});
    }
}
