/*
 * Click handler that shows the face grid and hides the attach panel, clearing its visibility flag.
 */
package com.solrano.message.chatroom;

import android.view.View;

class ShowTextInputListener implements View.OnClickListener
{
    
    final ChatRoomChatDetailAct detailAct;
    
    ShowTextInputListener(ChatRoomChatDetailAct act)
    {
        detailAct = act;
    }
    
    public void onClick(View v)
    {
        // Only the face grid is shown; the text box itself is not changed.
        detailAct.faceGridView.setVisibility(View.VISIBLE);
        detailAct.attachPanel.setVisibility(View.GONE);
        detailAct.attachPanelVisible = false;
    }
    
}
