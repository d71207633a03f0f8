/*
 * Loads the current user's groups for the group list screen and shows them. The server is tried
 * first when the network is available. A null response or a result other than 1 falls back to the
 * local database, as does having no network. The UI step replaces the activity's groups and
 * refreshes the adapter, and it always updates the empty view and hides the loading indicator.
 */
package com.solrano.message.group;

import android.os.AsyncTask;

import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.bean.GroupListJsonBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.util.MessageUtils;

import java.util.List;

public class GroupListTask extends AsyncTask {
    final MySolranoGroupAct activity;

    public GroupListTask(MySolranoGroupAct act) {
        super();
        activity = act;
    }

    protected List<GroupBean> loadGroups(Integer... params) {
        List<GroupBean> groups = null;
        if (MessageUtils.isNetworkAvailable(activity.context)) {
            GroupListJsonBean groupList = GroupApi.loadUserGroups(
                    AppConfig.userId, activity.context);
            if (groupList != null && groupList.result == 1) {
                groups = groupList.grouplist;
            } else {
                GroupDao dao = new GroupDao(activity.context);
                groups = dao.getUserGroups(AppConfig.userId);
            }
        } else {
            GroupDao dao = new GroupDao(activity.context);
            groups = dao.getUserGroups(AppConfig.userId);
        }

        return groups;
    }

    protected void showGroups(List<GroupBean> result) {
        super.onPostExecute(result);
        // A null result keeps the groups already shown, yet the empty view and loading state below
        // are still updated.
        if (result != null) {
            activity.groups.clear();
            activity.groups.addAll(result);

            activity.groupListView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        }
        activity.updateEmptyView();
        activity.hideLoading();

    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadGroups((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showGroups((List<GroupBean>) result);
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        // The loading indicator is shown only when the list is empty, so a refresh keeps existing
        // rows visible; a null list shows no indicator.
        if (activity.groups != null && activity.groups.size() == 0) {
            activity.showLoading();
        }
    }

}
