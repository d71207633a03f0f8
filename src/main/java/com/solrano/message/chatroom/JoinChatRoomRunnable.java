/*
 * Asks the server to enter the detail screen's room. On failure it posts JoinFailureToastRunnable
 * to the UI thread, which shows the reason and closes the screen.
 */
package com.solrano.message.chatroom;

import android.text.TextUtils;

import com.solrano.message.lexunframemessageback.ChatroomApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.parts.StringResources;

class JoinChatRoomRunnable implements Runnable
{
    final ChatRoomChatDetailAct detailAct;
    
    JoinChatRoomRunnable(ChatRoomChatDetailAct act)
    {
        detailAct = act;
    }
    
    public void run()
    {
        boolean isError = false;
        String errMsg = "";
        BaseJsonBean baseBean = ChatroomApi.getInstance(detailAct.context)
            .enterRoom(detailAct.roomId);
        // Failure means a null bean or any result other than 1; the server msg is used when it has
        // text, and the built-in join failure string otherwise.
        if (baseBean == null || baseBean.result != 1)
        {
            isError = true;
            if (null != baseBean && null != baseBean.msg
                && !TextUtils.isEmpty(baseBean.msg))
            {
                errMsg = baseBean.msg;
            }
            else
            {
                errMsg = detailAct.context
                    .getString(StringResources.chat_room_text_join_chat_room_failure_label);
            }
        }
        if (isError)
        {
            // On success nothing more happens here.
            detailAct.runOnUiThread(new JoinFailureToastRunnable(this, errMsg));
        }
        
    }
    
}
