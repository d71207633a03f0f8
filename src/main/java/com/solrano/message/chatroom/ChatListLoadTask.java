/*
 * Loads the chat room list in the background. It asks the server only when the network is
 * available. When offline, when there is no response, or when the response's result is not 1, it
 * reads every room from the local ChatroomTable instead. On the UI thread a non-empty result
 * replaces chatRooms and refreshes the adapter. An empty result keeps the current rooms and only
 * switches between the list and the empty view.
 */
package com.solrano.message.chatroom;

import android.os.AsyncTask;

import com.solrano.message.lexunframemessageback.ChatroomApi;
import com.solrano.message.lexunframemessageback.bean.ChatroomBean;
import com.solrano.message.lexunframemessageback.bean.ChatroomJsonBean;
import com.solrano.message.lexunframemessageback.dao.ChatroomTable;
import com.solrano.message.util.MessageUtils;

import java.util.List;

public class ChatListLoadTask extends AsyncTask<Integer, Integer, List<ChatroomBean>> {
    final ChatRoomListAct activity;

    public ChatListLoadTask(ChatRoomListAct act) {
        this.activity = act;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<ChatroomBean> doInBackground(Integer... params) {
        ChatroomJsonBean bean = null;
        if (MessageUtils.isNetworkAvailable(this.activity.context2)) {
            bean = ChatroomApi.getInstance(this.activity.context2).loadChatroomList();
        }
        // Fall back to the locally stored rooms when the server gives no valid list
        if (bean == null || bean.result != 1) {
            // Example: offline, so bean stays null and the local table's rooms are returned, even
            // if that table is empty.
            return new ChatroomTable(this.activity.context2).getAllChatrooms();
        }
        return bean.list;
    }

    @Override
    protected void onPostExecute(List<ChatroomBean> result) {
        super.onPostExecute(result);
        // With nothing loaded, the empty view appears only if chatRooms was already empty;
        // otherwise the existing rooms stay visible.
        if (result == null || result.size() <= 0) {
            if (this.activity.chatRooms.size() == 0) {
                this.activity.listView.setVisibility(8);
                this.activity.emptyView.setVisibility(0);
                return;
            }
            this.activity.listView.setVisibility(0);
            this.activity.emptyView.setVisibility(8);
            return;
        }
        this.activity.chatRooms.clear();
        this.activity.chatRooms.addAll(result);
        this.activity.listView.setVisibility(0);
        this.activity.emptyView.setVisibility(8);
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
