package com.solrano.message.chatroom;

import android.view.View;

import com.solrano.message.ex.voice.TextWatcherCallback;

class ChatRoomInputTextListener implements TextWatcherCallback
{
    final ChatRoomChatDetailAct detailAct;
    
    ChatRoomInputTextListener(ChatRoomChatDetailAct act)
    {
        detailAct = act;
    }
    
    /**
     * Replaces the whole input text with the given tag, then closes the emoji and input panels.
     */
    public void onResult(String tag)
    {
        detailAct.inputEdit.setText(tag);
        if (detailAct.emojiPanelShown)
        {
            detailAct.emojiPanel.setVisibility(View.GONE);
            detailAct.emojiPanelShown = false;
        }
        detailAct.inputPanel.setVisibility(View.GONE);
    }
}
