/*
 * Yes-button handler that removes the local files of every file-bearing message in the screen's
 * attachment list and resets their stored upload state. For each attachment it reloads the saved
 * row by itemno, deletes its local path and writes the reset to the database. It then mirrors the
 * reset on the in-memory attachment, so the list redraws without reloading.
 */
package com.solrano.message.chatroom;

import android.view.View;
import android.widget.Toast;

import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.util.FileUtils;
import com.solrano.parts.StringResources;

import java.util.Iterator;

class LocalFilesDeleteListener implements View.OnClickListener
{
    final ConfirmLocalDeleteListener dialogListener;
    
    LocalFilesDeleteListener(ConfirmLocalDeleteListener listener)
    {
        dialogListener = listener;
    }
    
    public void onClick(View v)
    {
        ChatroomMsgDao msgDao = new ChatroomMsgDao(this.dialogListener.detailAct.context);
        if (this.dialogListener.detailAct.attachments != null
            && this.dialogListener.detailAct.attachments.size() > 0)
        {
            for (Iterator<ChatroomMsgBeanAttach> iter = this.dialogListener.detailAct.attachments
                .iterator(); iter != null && iter.hasNext();)
            {
                ChatroomMsgBeanAttach attach = iter.next();
                // The database row, not the list item, decides the owner and the type, and a
                // missing row skips the item.
                ChatroomMsgBeanAttach detail = msgDao.getOne(attach.itemno);
                // 对方的消息
                if (detail != null
                    && detail.userid != this.dialogListener.detailAct.myUserId
                    && detail.msgtype > 1)
                {
                    // Only types above 1 are handled, and other users' messages reset to upload
                    // state 0.
                    FileUtils.deleteRecursive(detail.localpath);
                    detail.uploadstate = 0;
                    detail.uploadsize = 0;
                    detail.localpath = "";
                    msgDao.updateUploadInfo(detail);
                    attach.uploadstate = 0;
                    attach.uploadsize = 0;
                    attach.localpath = "";
                }
                // 自己的消息
                if (detail != null
                    && detail.userid == this.dialogListener.detailAct.myUserId
                    && detail.msgtype > 1)
                {
                    // The user's own messages reset to upload state 4 instead of 0.
                    FileUtils.deleteRecursive(detail.localpath);
                    detail.uploadstate = 4;
                    detail.uploadsize = 0;
                    detail.localpath = "";
                    msgDao.updateUploadInfo(detail);
                    attach.uploadstate = 4;
                    attach.uploadsize = 0;
                    attach.localpath = "";
                }
            }
            // The adapter is notified once, after the loop.
            if (this.dialogListener.detailAct.adapter != null)
                this.dialogListener.detailAct.adapter
                    .notifyDataSetChanged();
        }
        // The success toast appears even when the list is null or empty.
        Toast.makeText(this.dialogListener.detailAct.context,
            this.dialogListener.detailAct
                .getString(StringResources.chat_room_delete_local_file_success_label),
            Toast.LENGTH_SHORT).show();
        
    }
}
