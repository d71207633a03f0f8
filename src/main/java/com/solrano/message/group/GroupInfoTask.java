/*
 * Loads one group's details and members and fills the activity's member list. It reads from the
 * server when the network is up and from the local database otherwise. The worker thread only
 * stores the group and user list in fields. The UI-thread step reads them, routes each admin to
 * the activity's host display, and replaces the activity's members with the rest, keeping each
 * member's checked state.
 */
package com.solrano.message.group;

import android.os.AsyncTask;

import com.solrano.message.group.bean.GroupMemUserBean;
import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;
import com.solrano.message.lexunframemessageback.bean.GroupUserJsonBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;
import com.solrano.message.util.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoTask extends AsyncTask {
    final ManageGroupAct activity;
    private GroupBean group = null;
    private List<GroupUserBean> userList = null;

    public GroupInfoTask(ManageGroupAct act) {
        super();
        activity = act;
    }

    protected Integer loadGroupInfo(Integer... params) {
        if (MessageUtils.isNetworkAvailable(activity.context)) {
            GroupUserJsonBean json = GroupApi.loadGroupDetail(
                    activity.groupId, activity.context);
            // A null server response leaves both fields null, so the UI step below changes
            // nothing; there is no fallback to the local database in this case.
            if (json != null) {
                group = json.group;
                userList = json.userlist;
            }
        } else {
            GroupDao groupdao = new GroupDao(activity.context);
            GroupUserDao userdao = new GroupUserDao(activity.context);
            group = groupdao.getGroup(activity.groupId);
            userList = userdao.listByGroup(activity.groupId);
        }

        // The returned value is always 0 and carries no status; the outcome is read from the
        // fields.
        return 0;
    }

    protected void showGroupInfo(Integer result) {
        super.onPostExecute(result);
        if (userList != null) {

            List<GroupMemUserBean> list = new ArrayList<GroupMemUserBean>();
            list.clear();
            GroupMemUserBean gmu = null;
            for (GroupUserBean u : userList) {
                // The checked flag comes from the activity, so selections survive a reload.
                gmu = new GroupMemUserBean(u,
                        activity.isMemberChecked(u.userid));
                // Admins (isadmin == 1) are shown through showHost and left out of the member
                // list. With several admins, showHost runs once for each.
                if (u.isadmin == 1) {
                    activity.showHost(u);
                    continue;
                } else {
                    list.add(gmu);
                }
            }

            activity.members.clear();
            activity.members.addAll(list);
            activity.memberListView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();

        }

    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadGroupInfo((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showGroupInfo((Integer) result);
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();

    }
}
