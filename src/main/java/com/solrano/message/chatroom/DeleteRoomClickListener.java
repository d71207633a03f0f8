/*
 * Dialog button handler that closes the dialog, then opens the member list screen for the detail
 * screen's current room.
 */
package com.solrano.message.chatroom;

import android.app.Dialog;
import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;

class DeleteRoomClickListener implements View.OnClickListener
{
    final ChatRoomChatDetailAct detailAct;
    private final Dialog dialog;
    
    DeleteRoomClickListener(ChatRoomChatDetailAct act, Dialog dialogArg)
    {
        detailAct = act;
        dialog = dialogArg;
    }
    
    public void onClick(View v)
    {
        // The dialog is dismissed before the launch so it is not left open behind the new screen.
        this.dialog.dismiss();
        ActivityLauncher.startChatRoomMemberList(this.detailAct.context,
            this.detailAct.roomId);
    }
}
