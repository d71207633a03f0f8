/*
 * Reloads the member list of GroupMemberDetailAct from the server. It refills the activity's
 * members list in place, creating the list if it is null, and then notifies the adapter.
 */
package com.solrano.message.group;

import android.os.AsyncTask;

import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;
import com.solrano.message.lexunframemessageback.bean.GroupUserJsonBean;

import java.util.ArrayList;

public class GroupMemberLoadTask extends AsyncTask<Integer, Integer, GroupUserJsonBean> {

    final GroupMemberDetailAct activity;

    public GroupMemberLoadTask(GroupMemberDetailAct activity){
        this.activity = activity;
    }

    @Override
    protected GroupUserJsonBean doInBackground(Integer... paramses) {
        // Unlike the card load tasks, this task has no offline fallback to the local tables.
        return GroupApi.loadGroupDetail(activity.groupId, activity.context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(GroupUserJsonBean groupUserJsonBean) {
        super.onPostExecute(groupUserJsonBean);

        // A null response, a null list or an empty list leaves the current members untouched, so a
        // failed reload keeps what was already shown.
        if (groupUserJsonBean != null && groupUserJsonBean.userlist != null && groupUserJsonBean.userlist.size() > 0) {
            if (activity.members == null) {
                activity.members = new ArrayList<GroupUserBean>();
            }
            activity.members.clear();
            activity.members.addAll(groupUserJsonBean.userlist);
            activity.memberAdapter.notifyDataSetChanged();
        }
    }
}
