/*
 * Timer callback that hands each tick to the UI thread as a ChatRoomRefreshRunnable, because a
 * TimerTask runs on the timer's own thread.
 */
package com.solrano.message.chatroom;

import java.util.TimerTask;

class ChatRoomRefreshTask extends TimerTask
{
    final ChatRoomChatDetailAct detailAct;
    
    ChatRoomRefreshTask(ChatRoomChatDetailAct act)
    {
        detailAct = act;
    }
    
    public void run()
    {
        detailAct.runOnUiThread(new ChatRoomRefreshRunnable(this));
    }
}
