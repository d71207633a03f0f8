/*
 * Click handler that hides the attach panel, clearing its visibility flag, and hides the face
 * grid.
 */
package com.solrano.message.chatroom;

import android.view.View;

class HideInputPanelListener implements View.OnClickListener
{
    final ChatRoomChatDetailAct detailAct;
    
    HideInputPanelListener(ChatRoomChatDetailAct act)
    {
        detailAct = act;
    }
    
    public void onClick(View v)
    {
        if (detailAct.attachPanelVisible)
        {
            detailAct.attachPanel.setVisibility(View.GONE);
            // The flag is cleared with the panel so later checks of attachPanelVisible stay in
            // step with the view.
            detailAct.attachPanelVisible = false;
        }
        detailAct.faceGridView.setVisibility(View.GONE);
    }
}
