/*
 * Loads the current user's sessions from SessionTable on a background thread, then rebuilds the
 * conversation list from them on the UI thread. Each session's nick is replaced by the friend
 * display name and, for groups, by the stored group name and icon, before the session is wrapped
 * in a conversation bean. The list footer is attached at most once, and the list is shown and its
 * adapter refreshed whatever was loaded.
 */
package com.solrano.message.message;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.solrano.message.entity.MessaageConversationBean;
import com.solrano.message.friendlib.dao.FriendRelation;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.bean.SessionBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.lexunframemessageback.dao.SessionTable;

import java.util.List;

/**
 * 会话加载异步任务
 */
public class SessionLoadTask extends AsyncTask {
    final MessageConversationList conversationList;

    public SessionLoadTask(MessageConversationList list) {
        this.conversationList = list;
    }

    /**
     * Any exception while reading is printed and null is returned, which displaySessions treats
     * like an empty result.
     */
    protected List<SessionBean> loadSessions(String... params) {
        List<SessionBean> sessions = null;
        try {
            SessionTable table = new SessionTable(conversationList.context);
            sessions = table.getSessionList(conversationList.currentUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessions;
    }

    protected void displaySessions(List<SessionBean> sessions) {
        super.onPostExecute(sessions);
        // Both the filled and the empty branch clear conversations first, so a reload never
        // appends duplicates.
        if (sessions != null && sessions.size() > 0) {
            conversationList.conversations.clear();
            SessionBean defaultSession = sessions.get(0);
            for (SessionBean s : sessions) {
                // 该用户的会话只显示当前 sid 对应的那一条
                if (s.objuserid == 1234567890
                        && s.sid != conversationList.sid) {
                    continue;
                }
                MessaageConversationBean mcb = new MessaageConversationBean();
                String d = "";
                // A failed display-name lookup leaves d empty, so the session keeps its stored
                // nick.
                try {
                    d = new FriendRelation(conversationList.context).getDisplayName(conversationList.currentUserId, s.objuserid);
                } catch (Exception e) {
                }
                if (d != null && d.length() != 0) {
                    s.objusernick = d;
                }
                // Group data is read after the friend name, so for isgroup 1 a non-empty group
                // name takes precedence over the display name.
                if (s.isgroup == 1) {
                    GroupBean gb = new GroupDao(conversationList.context).getGroup(s.objuserid);
                    if (gb != null) {
                        if (!TextUtils.isEmpty(gb.groupname)) {
                            s.objusernick = gb.groupname;
                        }
                        if (!TextUtils.isEmpty(gb.groupicon)) {
                            s.userface = gb.groupicon;
                        }
                    }
                }
                mcb.init(s, false);
                conversationList.conversations.add(mcb);
            }
            // footerAdded guards addFooterView so that repeated loads add the footer only once,
            // and the footer is not added while editMode is 1.
            if (conversationList.listView != null && !conversationList.footerAdded
                    && conversationList.editMode != 1) {
                conversationList.listView.addFooterView(conversationList.unreceiveFooter);
                conversationList.footerAdded = true;
            }
        } else {
            conversationList.conversations.clear();
            if (conversationList.listView != null && !conversationList.footerAdded
                    && conversationList.editMode != 1) {
                conversationList.listView.addFooterView(conversationList.unreceiveFooter);
                conversationList.footerAdded = true;
            }
        }
        // listView is used here without the null check above, so it must be set before the task
        // finishes.
        conversationList.listView.setVisibility(View.VISIBLE);
        conversationList.adapter.notifyDataSetChanged();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The framework passes the array execute() was given; this cast works only when that is a
        // String[].
        return loadSessions((String[]) params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        displaySessions((List<SessionBean>) result);
    }
}
