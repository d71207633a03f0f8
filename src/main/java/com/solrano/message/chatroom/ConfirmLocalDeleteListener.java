/*
 * Click handler for the first dialog. It closes that dialog and opens a second confirmation that
 * names the room, whose yes button runs LocalFilesDeleteListener.
 */
package com.solrano.message.chatroom;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.solrano.message.util.MessageUtils;
import com.solrano.parts.StringResources;

class ConfirmLocalDeleteListener implements View.OnClickListener
{
    final ChatRoomChatDetailAct detailAct;
    private final Dialog dialog;
    
    ConfirmLocalDeleteListener(ChatRoomChatDetailAct act, Dialog dialogArg)
    {
        detailAct = act;
        dialog = dialogArg;
    }
    
    public void onClick(View v)
    {
        this.dialog.dismiss();
        // The title falls back to the room id when there is no room bean or its name is null or
        // empty; for example, room 1024 without a name shows as "1024".
        String roomName = "";
        if (null != this.detailAct.roomBean)
        {
            roomName = this.detailAct.roomBean.roomname;
        }
        if (null == roomName || TextUtils.isEmpty(roomName))
        {
            roomName = "" + this.detailAct.roomId;
        }
        // The room name fills the format string's placeholder, and LocalFilesDeleteListener is
        // given this listener so it can reach the detail screen.
        MessageUtils
            .showMessageDialog(detailAct.context,
                new LocalFilesDeleteListener(this),
                null,
                detailAct.context
                    .getString(StringResources.message_delete_yes_label),
                detailAct.context
                    .getString(StringResources.message_delete_no_label),
                String
                    .format(this.detailAct.context
                        .getString(StringResources.chat_room_ask_delete_local_file_label),
                        roomName),
                null);
    }
}
