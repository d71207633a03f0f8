/*
 * Touching the message list closes the attachment panel and the face grid, then jumps the list to
 * its last message.
 */
package com.solrano.message.chatroom;

import android.view.MotionEvent;
import android.view.View;

class ChatDetailHidePanelTouchListener implements View.OnTouchListener {
    final ChatRoomChatDetailAct activity;

    ChatDetailHidePanelTouchListener(ChatRoomChatDetailAct act) {
        this.activity = act;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.activity.attachPanelVisible) {
            this.activity.attachPanel.setVisibility(8);
            this.activity.attachPanelVisible = false;
        }
        this.activity.faceGridView.setVisibility(8);
        // The null and size checks keep setSelection from receiving -1 when the list is missing or
        // empty.
        if (!(this.activity.listView == null || this.activity.attachments == null || this.activity.attachments.size() <= 0)) {
            this.activity.listView.setSelection(this.activity.attachments.size() - 1);
        }
        // Returning false leaves the event unconsumed, so the list still scrolls and handles
        // clicks.
        return false;
    }
}
