package com.solrano.message.chatroom;

import android.view.View;

/**
 * Hides the input panel, and the emoji panel when it is shown.
 */
class HideInputPanelListener implements View.OnClickListener
{
    final ChatRoomChatDetailAct detailAct;
    
    HideInputPanelListener(ChatRoomChatDetailAct act)
    {
        detailAct = act;
    }
    
    public void onClick(View v)
    {
        if (detailAct.emojiPanelShown)
        {
            detailAct.emojiPanel.setVisibility(View.GONE);
            detailAct.emojiPanelShown = false;
        }
        detailAct.inputPanel.setVisibility(View.GONE);
    }
}
