/*
 * Empty handler for the pull-to-refresh library's last-item callback on the chat detail screen;
 * history loading is driven by the pull-refresh listener.
 */
package com.solrano.message.chatroom;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// Nothing happens when the last item becomes visible
class ChatDetailEmptyRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final ChatRoomChatDetailAct activity;

    ChatDetailEmptyRefreshListener(ChatRoomChatDetailAct act) {
        this.activity = act;
    }

    @Override
    public void onLastItemVisible() {
    }
}
