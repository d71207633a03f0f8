/*
 * Searches the current user's stored sessions by keyword on a background thread, then rebuilds the
 * activity's conversation list on the UI thread. doInBackground only calls loadSessions, and
 * onPostExecute only calls applySessions. The keyword field carries the search text from the first
 * step to the second, where it becomes the adapter's filter text.
 */
package com.solrano.message.message;

import android.os.AsyncTask;

import com.solrano.message.entity.MessaageConversationBean;
import com.solrano.message.lexunframemessageback.bean.SessionBean;
import com.solrano.message.lexunframemessageback.dao.SessionTable;

import java.util.List;

public class LoadSessionTask extends AsyncTask<String, Object, List<SessionBean>> {
    final MessageConversationList activity;
    private String keyword = null;

    public LoadSessionTask(MessageConversationList activity) {
        super();
        this.activity = activity;
    }

    protected List<SessionBean> loadSessions(String... params) {
        List<SessionBean> sessionBeans = null;// 承接查询出来的会话列表
        SessionTable sessionTable = new SessionTable(activity.context);
        // execute needs at least one argument; a null keyword returns null, which empties the
        // list.
        keyword = params[0];
        if (keyword == null) {
            return null;
        }
        try {
            // Exceptions are swallowed and leave null, so a failed search looks the same as no
            // match.
            sessionBeans = sessionTable.searchSessions(activity.currentUserId,
                    keyword);
        } catch (Exception e) {

        }
        return sessionBeans;
    }

    protected void applySessions(List<SessionBean> sessions) {
        super.onPostExecute(sessions);
        activity.conversations.clear();
        if (sessions != null && sessions.size() != 0) {
            for (SessionBean bean : sessions) {
                MessaageConversationBean conversationBean = new MessaageConversationBean();
                conversationBean.init(bean, false);
                activity.conversations.add(conversationBean);
            }
        }
        if (activity.footerAdded) {
            // removeFooterView returns true when the footer was removed, which sets footerAdded to
            // false; otherwise it stays true.
            activity.footerAdded = !activity.listView.removeFooterView(activity.unreceiveFooter);
        }
        activity.adapter.setFilterText(keyword);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected List<SessionBean> doInBackground(String... params) {
        return loadSessions(params);
    }

    @Override
    protected void onPostExecute(List<SessionBean> sessions) {
        applySessions(sessions);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
