package com.solrano.message.chatroom;

import android.view.MotionEvent;
import android.view.View;

class ChatDetailToggleTouchListener implements View.OnTouchListener {
    final ChatRoomChatDetailAct activity;

    ChatDetailToggleTouchListener(ChatRoomChatDetailAct act) {
        this.activity = act;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // hidePanels runs first, then at most one more panel is closed per touch: the more panel
        // has priority over the emoji panel.
        this.activity.hidePanels();
        if (this.activity.morePanel.getVisibility() == View.VISIBLE) {
            this.activity.morePanel.setVisibility(View.GONE);
        } else if (this.activity.panelVisible) {
            this.activity.emojiPanel.setVisibility(View.GONE);
            this.activity.panelVisible = false;
        }
        // Returning false leaves the touch to the underlying view.
        return false;
    }
}
