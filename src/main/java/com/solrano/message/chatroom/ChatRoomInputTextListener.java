/*
 * Voice result callback that replaces the message box text with the returned string, then hides
 * the attach panel and the face grid.
 */
package com.solrano.message.chatroom;

import android.view.View;

import com.solrano.message.ex.voice.VoiceResultCallback;

class ChatRoomInputTextListener implements VoiceResultCallback
{
    final ChatRoomChatDetailAct detailAct;
    
    ChatRoomInputTextListener(ChatRoomChatDetailAct act)
    {
        detailAct = act;
    }
    
    public void onResult(String tag)
    {
        // setText replaces any typed text rather than appending to it.
        detailAct.editText.setText(tag);
        // attachPanelVisible is cleared together with the panel so the flag keeps matching the
        // view.
        if (detailAct.attachPanelVisible)
        {
            detailAct.attachPanel.setVisibility(View.GONE);
            detailAct.attachPanelVisible = false;
        }
        detailAct.faceGridView.setVisibility(View.GONE);
    }
}
