/*
 * Loads the current user's groups from the local GroupDao off the UI thread and puts them into the
 * list of MySolranoGroupAct. doInBackground forwards to queryGroups, which stores the rows in the
 * groups field. onPostExecute then forwards to showGroupResults on the UI thread, which reads that
 * field, so the field is the only channel between the two threads.
 */
package com.solrano.message.group;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;

import java.util.List;

/**
 * Searches groups in the local database only. An empty keyword lists all of the user's groups.
 */
public class LocalGroupSearchTask extends AsyncTask {

    final MySolranoGroupAct activity;
    private List<GroupBean> groups = null;
    private String keyword = "";

    public LocalGroupSearchTask(MySolranoGroupAct act, String keyword) {
        super();
        activity = act;
        this.keyword = keyword;
    }

    protected Integer queryGroups(Integer... params) {
        GroupDao dao = new GroupDao(activity.context);
        // A null keyword and an empty keyword both fall back to getUserGroups, which returns every
        // group of AppConfig.userId.
        if (keyword != null && !TextUtils.isEmpty(keyword)) {
            groups = dao.searchGroups(AppConfig.userId, keyword);
        } else {
            groups = dao.getUserGroups(AppConfig.userId);
        }

        // The return value carries no meaning. Results are passed back through the groups field.
        return 0;
    }

    protected void showGroupResults(Integer result) {
        super.onPostExecute(result);
        // A null result from the DAO leaves the screen's list untouched; otherwise its contents
        // are replaced, not appended to.
        if (groups != null) {
            activity.groups.clear();
            activity.groups.addAll(groups);
            activity.groupListView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return queryGroups((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showGroupResults((Integer) result);
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();

    }
}
