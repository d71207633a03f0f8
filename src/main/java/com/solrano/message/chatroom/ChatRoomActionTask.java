/*
 * Runs one chat-room member action, chosen by an integer code, on a background thread and shows
 * the outcome on the card screen. onPreExecute shows a request toast and disables the button tied
 * to the code. doInBackground calls the room or friend API through runAction. onPostExecute reads
 * the returned bean, updates isMuted or opens another screen, shows a timed notice and re-enables
 * the button. The task reads roomId, roomUserId and context from the ChatRoomCardAct it holds and
 * writes its results back into that same object.
 */
package com.solrano.message.chatroom;

import com.solrano.message.dialog.LoadingDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrano.common.config.AppConfig;
import com.solrano.message.friend.activity.FriendCheckActivity;
import com.solrano.message.friendlib.network.FriendRequest;
import com.solrano.message.friendlib.pagebean.AddFriendPageBean;
import com.solrano.message.lexunframemessageback.ChatroomApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

public class ChatRoomActionTask extends AsyncTask<Integer, Integer, Object>
{
    final ChatRoomCardAct cardAct;
    /**
     * Codes 1 to 4 pick the API call, the success handling and the button; any other value makes
     * runAction return null and touches no button.
     */
    private int actionType = 0;//1禁言 2解除禁言 3清空聊天记录 4加好友
    
    public ChatRoomActionTask(ChatRoomCardAct act, int actionType)
    {
        super();
        cardAct = act;
        this.actionType = actionType;
    }
    
    /**
     * Returns the raw bean from the chosen API call, typed as Object so onPostExecute can tell the
     * cases apart with instanceof; an unknown actionType yields null.
     */
    protected Object runAction(Integer... params)
    {
        Object result = null;
        switch (actionType)
        {
            case 1:
                result = ChatroomApi.getInstance(cardAct.context)
                    .addToBlacklist(cardAct.roomId, cardAct.roomUserId);
                break;
            case 2:
                result = ChatroomApi.getInstance(cardAct.context)
                    .removeFromBlacklist(cardAct.roomId, cardAct.roomUserId);
                break;
            // Code 3 fetches the room user, and a success reply to that call is what triggers the
            // clear-room broadcast in onPostExecute.
            case 3:
                result = ChatroomApi.getInstance(cardAct.context).getRoomUser(
                    cardAct.roomId, cardAct.roomUserId);
                break;
            // Code 4 sends a friend request from the signed-in user (AppConfig.userId) to the
            // shown member; its reply is an AddFriendPageBean rather than a BaseJsonBean.
            case 4:
                result = new FriendRequest(cardAct.context).addFriend(0,
                    AppConfig.userId, cardAct.roomUserId);
                break;
        }
        
        return result;
    }
    
    @Override
    protected Object doInBackground(Integer... params)
    {
        // This runs on AsyncTask's worker thread, so runAction must not touch views.
        return runAction(params);
    }
    
    @Override
    protected void onPostExecute(Object result)
    {
        super.onPostExecute(result);
        // The loading dialog is dismissed first, whatever the result.
        LoadingDialog.dismissLoading();
        // On a null result only the button disabled in onPreExecute is re-enabled.
        if (result != null)
        {
            switch (actionType)
            {
                case 1:
                case 2:
                case 3:
                    if (result instanceof BaseJsonBean)
                    {
                        BaseJsonBean baseBean = (BaseJsonBean)result;
                        // A result of 1 counts as success, and only then do codes 1 and 2 flip
                        // isMuted and code 3 send the clear-room broadcast; the server message
                        // below is shown for any result.
                        if (actionType == 1 && baseBean.result == 1)
                        {
                            cardAct.isMuted = true;
                        }
                        if (actionType == 2 && baseBean.result == 1)
                        {
                            cardAct.isMuted = false;
                        }
                        if (actionType == 3 && baseBean.result == 1)
                        {
                            cardAct.sendClearRoomBroadcast();
                        }
                        if (baseBean.msg != null
                            && !TextUtils.isEmpty(baseBean.msg))
                        {
                            String toast = baseBean.msg;
                            // No notice is shown once the screen is finishing.
                            if (!cardAct.isFinishing())
                            {
                                FriendUiUtils.showTimedNotice(cardAct.context,
                                    0.7f,
                                    2 * 1000,
                                    DrawableResources.messager_ico120_happy,
                                    toast);
                            }
                        }
                    }
                    break;
                case 4:
                    if (result instanceof AddFriendPageBean)
                    {
                        AddFriendPageBean addResult = (AddFriendPageBean)result;
                        // With errortype 0 and itemno -6 the member is opened in
                        // FriendCheckActivity with the server msg as its answer extra; the early
                        // return skips updateViews and the re-enable at the end, so the add-friend
                        // button stays disabled.
                        if (addResult.errortype == 0
                            && addResult instanceof AddFriendPageBean
                            && addResult.itemno == -6)   //跳转至好友验证页面
                        {
                            Intent intent = new Intent(cardAct.context,
                                FriendCheckActivity.class);
                            intent.putExtra("answer", addResult.msg);
                            intent.putExtra("friendId", cardAct.roomUserId);
                            cardAct.startActivity(intent);
                            return;
                        }
                        if (!cardAct.isFinishing())
                        {
                            if (addResult.errortype == 0)
                            {
                                FriendUiUtils
                                    .showTimedNotice(
                                        cardAct.context,
                                        0.7f,
                                        2 * 1000,
                                        DrawableResources.messager_ico120_happy,
                                        cardAct
                                            .getString(StringResources.friend_dialog_congratulate_add_friend_success));
                            }
                            else
                            {
                                // A failure shows the server msg when it has text and the built-in
                                // failure string otherwise, with the sad icon.
                                String defaultFail = cardAct
                                    .getString(StringResources.friend_dialog_notic_add_friend_fail);
                                String toast = defaultFail;
                                if (addResult.msg != null
                                    && !TextUtils.isEmpty(addResult.msg))
                                {
                                    toast = addResult.msg;
                                }
                                
                                FriendUiUtils
                                    .showTimedNotice(
                                        cardAct.context,
                                        0.7f,
                                        2 * 1000,
                                        DrawableResources.messager_ico120_sad,
                                        toast);
                            }
                        }
                    }
                    break;
            }
            // Refreshes the card from the possibly changed fields for every non-null result.
            cardAct.updateViews();
        }
        setActionButtonEnabled(true);
    }
    
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // A request toast is shown and the action's button is disabled before the work starts, so
        // it cannot be tapped again until onPostExecute re-enables it.
        MessageUtils.showToastRes(cardAct.context,
            StringResources.message_send_request,
            false);
        setActionButtonEnabled(false);
    }
    
    /**
     * Codes 1 and 2 share permitTalkButton, code 3 uses deleteMessagesButton and code 4 uses
     * addFriendButton; other codes change nothing.
     */
    private void setActionButtonEnabled(boolean enabled)
    {
        switch (actionType)
        {
            case 1:
                cardAct.permitTalkButton.setEnabled(enabled);
                break;
            case 2:
                cardAct.permitTalkButton.setEnabled(enabled);
                break;
            case 3:
                cardAct.deleteMessagesButton.setEnabled(enabled);
                break;
            case 4:
                cardAct.addFriendButton.setEnabled(enabled);
                break;
        }
    }
}
