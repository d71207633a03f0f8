/*
 * Fetches the member list for chatRoomId from ChatroomApi in the background. On the UI thread it
 * hides the loading indicator and copies a non-empty result into members. It then refreshes the
 * empty state, the online count and the adapter. A null response or an empty list keeps the
 * members already held.
 */
package com.solrano.message.chatroom;

import android.os.AsyncTask;

import com.solrano.message.lexunframemessageback.ChatroomApi;
import com.solrano.message.lexunframemessageback.bean.ChatroomUserBean;
import com.solrano.message.lexunframemessageback.bean.ChatroomUserJsonBean;

import java.util.List;

public class ChatMemberLoadTask extends AsyncTask<Integer, Integer, List<ChatroomUserBean>> {
    final ChatRoomMemListAct activity;

    public ChatMemberLoadTask(ChatRoomMemListAct act) {
        this.activity = act;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<ChatroomUserBean> doInBackground(Integer... params) {
        ChatroomUserJsonBean bean = ChatroomApi.getInstance(this.activity.context).getUserList(this.activity.chatRoomId);
        if (bean != null) {
            return bean.list;
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<ChatroomUserBean> result) {
        super.onPostExecute(result);
        this.activity.hideLoading();
        if (result == null || result.size() <= 0) {
            // The empty state and online count are still refreshed, based on the members already
            // held.
            this.activity.updateEmptyState();
            this.activity.updateOnlineCount();
            return;
        }
        this.activity.members.clear();
        this.activity.members.addAll(result);
        this.activity.updateEmptyState();
        this.activity.updateOnlineCount();
        this.activity.memberAdapter.notifyDataSetChanged();
    }
}
