/*
 * Tells the server to leave the detail screen's current room, and ignores the reply.
 */
package com.solrano.message.chatroom;

import com.solrano.message.lexunframemessageback.ChatroomApi;

class LeaveChatRoomRunnable implements Runnable
{
    final ChatRoomChatDetailAct detailAct;
    
    LeaveChatRoomRunnable(ChatRoomChatDetailAct act)
    {
        detailAct = act;
    }
    
    public void run()
    {
        ChatroomApi.getInstance(detailAct.context).leaveRoom(detailAct.roomId);
    }
}
