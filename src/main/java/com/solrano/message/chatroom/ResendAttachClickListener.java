/*
 * Menu handler that closes the edit dialog, deletes a file message's local copy, resets its stored
 * upload fields and swaps the reset row into the detail screen through replaceAttach.
 */
package com.solrano.message.chatroom;

import android.view.View;

import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.util.FileUtils;

class ResendAttachClickListener implements View.OnClickListener
{
    final ChatRoomChatDetailAct detailAct;
    private final ChatroomMsgBeanAttach attach;
    
    ResendAttachClickListener(ChatRoomChatDetailAct act,
        ChatroomMsgBeanAttach attachi)
    {
        detailAct = act;
        attach = attachi;
    }
    
    public void onClick(View v)
    {
        // Any exception, such as one from a null attach, ends the handler silently.
        try
        {
            if (null != detailAct.editDialog
                && detailAct.editDialog.isShowing())
            {
                detailAct.editDialog.dismiss();
                detailAct.editDialog = null;
            }
            // Messages of type 1 or less and the user's own type-10 messages are left untouched.
            if (attach.msgtype <= 1
                || (attach.userid == detailAct.myUserId && attach.msgtype == 10))
                return;
            ChatroomMsgDao msgDao = new ChatroomMsgDao(detailAct.context);
            ChatroomMsgBeanAttach detail = msgDao.getOne(attach.itemno);
            // 对方的消息
            if (detail != null && detail.userid != detailAct.myUserId)
            {
                // Other users' messages reset to upload state 0, and the user's own reset to 4
                // below.
                FileUtils.deleteRecursive(detail.localpath);
                detail.uploadstate = 0;
                detail.uploadsize = 0;
                detail.localpath = "";
                msgDao.updateUploadInfo(detail);
                detailAct.replaceAttach(detail);
            }
            else
            {
                // 自己的消息
                if (detail != null && detail.userid == detailAct.myUserId)
                {
                    FileUtils.deleteRecursive(detail.localpath);
                    detail.uploadstate = 4;
                    detail.uploadsize = 0;
                    detail.localpath = "";
                    msgDao.updateUploadInfo(detail);
                    detailAct.replaceAttach(detail);
                }
                // In this branch the list item's own local path is also deleted, even when no row
                // was found.
                FileUtils.deleteRecursive(attach.localpath);
            }
        }
        catch (Exception e)
        {
            
        }
        
    }
}
