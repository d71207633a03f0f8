/*
 * Click handler that asks the chat detail screen to show its more menu, whatever view was clicked.
 */
package com.solrano.message.chatroom;

import android.view.View;

class ChatRoomDetailClickListener implements View.OnClickListener
{
    final ChatRoomChatDetailAct detailAct;
    
    ChatRoomDetailClickListener(ChatRoomChatDetailAct act)
    {
        detailAct = act;
    }
    
    public void onClick(View v)
    {
        detailAct.showMoreMenu();
    }
}
