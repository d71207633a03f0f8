/*
 * Loads the viewer's and the shown member's room status in the background, writes it into the card
 * screen's isAdmin, showControls and isMuted fields, and then refreshes the card on the UI thread.
 * loadUserState makes two ChatroomApi calls in order and always returns null. onLoadFinished only
 * calls updateViews, so the card reads the fields set earlier.
 */
package com.solrano.message.chatroom;

import android.os.AsyncTask;

import com.solrano.message.lexunframemessageback.ChatroomApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.lexunframemessageback.bean.ChatroomUserBean;

public class ChatRoomUserStateTask extends AsyncTask<Integer, Integer, Integer>
{
    final ChatRoomCardAct cardAct;
    
    public ChatRoomUserStateTask(ChatRoomCardAct act)
    {
        super();
        cardAct = act;
    }
    
    protected Integer loadUserState(Integer... params)
    {
        BaseJsonBean baseBean = ChatroomApi.getInstance(cardAct.context)
            .getRoomManagers(cardAct.roomId);
        // isAdmin is true only when getRoomManagers returns a bean with result 1; a null bean or
        // any other result clears it.
        if (baseBean == null || baseBean.result != 1)
        {
            cardAct.isAdmin = false;
        }
        else
        {
            cardAct.isAdmin = true;
        }
        
        ChatroomUserBean user = ChatroomApi.getInstance(cardAct.context)
            .getChatroomUser(cardAct.roomUserId, cardAct.roomId);
        // With no user bean, showControls and isMuted keep their earlier values.
        if (null != user)
        {
            if (user.isadmin != 1)
            {
                cardAct.showControls = false;
            }
            else
            {
                cardAct.showControls = true;
            }
            if (user.isblack != 1)
            {
                cardAct.isMuted = false;
            }
            else
            {
                cardAct.isMuted = true;
            }
        }
        return null;
    }
    
    protected void onLoadFinished(Integer result)
    {
        super.onPostExecute(result);
        // Runs on the UI thread after doInBackground, so the views see all three fields already
        // written.
        cardAct.updateViews();
    }
    
    @Override
    protected Integer doInBackground(Integer... params)
    {
        return loadUserState(params);
    }
    
    @Override
    protected void onPostExecute(Integer result)
    {
        onLoadFinished(result);
    }
}
