/*
 * Copies a message's text to the system clipboard from the message menu and confirms with a toast.
 */
package com.solrano.message.chatroom;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.parts.StringResources;

class CopyMessageClickListener implements View.OnClickListener
{
    final ChatRoomChatDetailAct detailAct;
    private final ChatroomMsgBeanAttach attach;
    
    CopyMessageClickListener(ChatRoomChatDetailAct act,
        ChatroomMsgBeanAttach attachi)
    {
        detailAct = act;
        attach = attachi;
    }
    
    public void onClick(View v)
    {
        // The edit dialog is closed and its reference cleared before copying, so later checks see
        // null.
        if (null != this.detailAct.editDialog
            && this.detailAct.editDialog.isShowing())
        {
            this.detailAct.editDialog.dismiss();
            this.detailAct.editDialog = null;
        }
        // A null attachment or empty text copies nothing and shows no toast.
        if (null != attach && null != attach.content
            && !TextUtils.isEmpty(attach.content))
        {
            ClipboardManager clip = (ClipboardManager)this.detailAct.context
                .getSystemService(Context.CLIPBOARD_SERVICE);
            // This uses the android.text ClipboardManager, which takes plain text; any exception
            // while setting it is printed and the toast is skipped.
            if (clip != null)
            {
                try
                {
                    clip.setText(attach.content);
                    Toast.makeText(detailAct.context,
                        StringResources.message_paste_tips,
                        Toast.LENGTH_SHORT).show();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
