/*
 * Receiver owned by a ChatRoomChatDetailAct. It ignores every action except the clear-room-message
 * one and passes that broadcast's extras on to removeAttachByUser.
 */
package com.solrano.message.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A room admin deleted a user's messages (ChatRoomCardAct): they leave the open room's list too.
 */
class ChatRoomReceiver extends BroadcastReceiver {
    final ChatRoomChatDetailAct detailAct;

    ChatRoomReceiver(ChatRoomChatDetailAct act) {
        detailAct = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.android.solrano.pmsg.clear.chat.room.message.action".equals(intent.getAction())) {
            // Missing extras fall back to user 0 and room −1, and removeAttachByUser receives them
            // unchanged.
            detailAct.removeAttachByUser(intent.getIntExtra("RoomUserID", 0), intent.getIntExtra("RoomID", -1));
        }
    }
}
