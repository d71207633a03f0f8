/*
 * Reloads a group's members from the local database, either all of them or only those matching a
 * keyword, and puts them into the activity's list. The worker thread fills the members field and
 * filters it. The UI step wraps each remaining user with its current checked state, replaces the
 * activity's members, and then rebinds the adapter.
 */
package com.solrano.message.group;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrano.message.group.bean.GroupMemUserBean;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MemberLoadTask extends AsyncTask {
    final ManageGroupAct activity;
    private List<GroupUserBean> members = null;
    private String keyword = "";

    public MemberLoadTask(ManageGroupAct act, String keyword) {
        super();
        activity = act;
        this.keyword = keyword;
    }

    protected Integer loadMembers(Integer... params) {
        GroupUserDao dao = new GroupUserDao(activity.context);
        GroupDao gdao = new GroupDao(activity.context);
        GroupBean group = gdao.getGroup(activity.groupId);
        // A null or empty keyword lists the whole group; any other keyword goes through the search
        // query.
        if (keyword != null && !TextUtils.isEmpty(keyword)) {
            members = dao.searchInGroup(activity.groupId, keyword);
        } else {
            members = dao.listByGroup(activity.groupId);
        }

        Iterator<GroupUserBean> it = members.iterator();
        while (it != null && it.hasNext()) {
            GroupUserBean user = it.next();
            // The user whose id equals the group's userid is dropped. If the group is not found
            // locally, this check is skipped. Example: group userid 20001 removes user 20001,
            // while user 20002 stays.
            if (group != null && group.userid == user.userid) {
                it.remove();
                continue;
            }
            // Ids below 10000 are also removed. A user matching both checks is removed only
            // once.
            if (user.userid < 10000) {
                it.remove();
                
            }
        }
        // Always 0; the result lives in the members field.
        return 0;
    }

    protected void showMembers(Integer result) {
        super.onPostExecute(result);
        if (members != null) {
            List<GroupMemUserBean> list = new ArrayList<GroupMemUserBean>();
            list.clear();
            for (GroupUserBean u : members) {
                list.add(new GroupMemUserBean(u, activity
                        .isMemberChecked(u.userid)));
            }

            activity.members.clear();
            activity.members.addAll(list);
            activity.memberListView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadMembers((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showMembers((Integer) result);
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();

    }
}
