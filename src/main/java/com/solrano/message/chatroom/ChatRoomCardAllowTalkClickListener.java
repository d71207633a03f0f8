/*
 * Click handler for ChatRoomCardAct that starts a new ChatRoomActionTask with action code 2 and
 * parameter 0 on every tap.
 */
package com.solrano.message.chatroom;

import android.view.View;

class ChatRoomCardAllowTalkClickListener implements View.OnClickListener {
    /**
     * The screen passed to every task this listener starts.
     */
    final ChatRoomCardAct activity;

    ChatRoomCardAllowTalkClickListener(ChatRoomCardAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Starts a ChatRoomActionTask with action 2 on each tap; taps are not debounced, so
        // repeated taps start separate tasks.
        new ChatRoomActionTask(this.activity, 2).execute(new Integer[]{Integer.valueOf(0)});
    }
}
