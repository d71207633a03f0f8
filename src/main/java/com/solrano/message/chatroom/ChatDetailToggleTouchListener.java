/*
 * Touching the attached view hides the keyboard, then closes the face grid if it is visible, or
 * otherwise the attachment panel if it is open. Each touch closes at most one panel.
 */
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
        this.activity.hideKeyboard();
        if (this.activity.faceGridView.getVisibility() == View.VISIBLE) {
            this.activity.faceGridView.setVisibility(View.GONE);
        } else if (this.activity.attachPanelVisible) {
            this.activity.attachPanel.setVisibility(View.GONE);
            this.activity.attachPanelVisible = false;
        }
        // False lets the touched view still handle the event itself.
        return false;
    }
}
