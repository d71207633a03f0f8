/*
 * Click handler for ChatRoomCardAct: every tap starts a fresh ChatRoomActionTask with action code
 * 1.
 */
package com.solrano.message.chatroom;

import android.view.View;

class ChatRoomCardBanTalkClickListener implements View.OnClickListener {
    /**
     * Kept for the listener's lifetime and handed to each task.
     */
    final ChatRoomCardAct activity;

    ChatRoomCardBanTalkClickListener(ChatRoomCardAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Starts action 1 with parameter 0; taps are not debounced.
        new ChatRoomActionTask(this.activity, 1).execute(new Integer[]{Integer.valueOf(0)});
    }
}
