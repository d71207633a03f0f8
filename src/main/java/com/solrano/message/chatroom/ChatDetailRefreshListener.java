/*
 * On a pull-to-refresh, sets the header's last-updated label to the current time and starts a
 * ChatDetailHistoryLoadTask, which calls onRefreshComplete when it finishes.
 */
package com.solrano.message.chatroom;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChatDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ChatRoomChatDetailAct activity;

    ChatDetailRefreshListener(ChatRoomChatDetailAct act) {
        this.activity = act;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305));
        // A new task is created for each pull, because an AsyncTask instance can run only once.
        new ChatDetailHistoryLoadTask(this.activity).execute(new Void[0]);
    }
}
