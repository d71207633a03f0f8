/*
 * Requests a page of 10 messages in the background, starting from the rid of the topmost message
 * shown, or 0 when nothing is shown. On the UI thread it inserts the page ahead of the existing
 * messages. Any exception during the request gives a null result, which only ends the refresh
 * spinner.
 */
package com.solrano.message.chatroom;

import android.os.AsyncTask;

import com.solrano.message.lexunframemessageback.ChatroomApi;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBean;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;

import java.util.List;

class ChatDetailHistoryLoadTask extends AsyncTask<Void, Integer, List<ChatroomMsgBeanAttach>> {
    final ChatRoomChatDetailAct activity;

    ChatDetailHistoryLoadTask(ChatRoomChatDetailAct act) {
        this.activity = act;
    }

    @Override
    protected List<ChatroomMsgBeanAttach> doInBackground(Void... params) {
        List<ChatroomMsgBeanAttach> list = null;
        try {
            int rid;
            if (this.activity.attachments == null || this.activity.attachments.size() <= 0) {
                rid = 0;
            } else {
                // Index 0 is the topmost message, because each loaded page is inserted at the
                // front.
                rid = this.activity.attachments.get(0).rid;
            }
            list = ChatroomApi.getInstance(this.activity.context).loadMessages(this.activity.roomId, rid, 10);
        } catch (Exception e) {
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<ChatroomMsgBeanAttach> result) {
        super.onPostExecute(result);
        this.activity.pullRefreshList.onRefreshComplete();
        if (result != null && result.size() > 0) {
            this.activity.attachments.addAll(0, result);
            this.activity.adapter.notifyDataSetChanged();
            // The list jumps to the last message only while it holds 10 or fewer messages; with
            // more, the scroll position is left as it is.
            if (this.activity.attachments.size() <= 10) {
                this.activity.listView.setSelection(this.activity.attachments.size() - 1);
            }
        }
    }
}
