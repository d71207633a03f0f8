/*
 * Loads the group details and member list for the normal group card and publishes them to
 * GroupCardNormalAct. It reads from the server when online and from the local tables otherwise.
 * The activity's isLoading flag is raised in the background step and cleared only after a
 * successful load. isFirstLoad decides whether the chat button is hidden before the load. On
 * success it stores the group, refills members in place, rebinds the card, refreshes the tips text
 * and updates the action buttons. When the group or the list is missing it shows the empty view.
 */
package com.solrano.message.group;

import android.os.AsyncTask;
import android.view.View;

import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;
import com.solrano.message.lexunframemessageback.bean.GroupUserJsonBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;
import com.solrano.message.util.MessageUtils;

import java.util.List;

public class GroupCardNormalLoadTask extends AsyncTask<Integer, Integer, Integer> {
    final GroupCardNormalAct activity;

    //群组数据
    private GroupBean group = null;
    //群组成员
    private List<GroupUserBean> userList = null;

    public GroupCardNormalLoadTask(GroupCardNormalAct activity){
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(Integer... paramses) {
        // isLoading is set on the worker thread and reset on the UI thread, and only in the
        // success branch, so after a failed load it remains true.
        activity.isLoading = true;
        if (MessageUtils.isNetworkAvailable(activity.context)) {
            GroupUserJsonBean gub = GroupApi.loadGroupDetail(activity.groupId, activity.context);
            if (gub != null) {
                group = gub.group;
                userList = gub.userlist;
            }
        } else {
            GroupDao groupDao = new GroupDao(activity.context);
            group = groupDao.getGroup(activity.groupId);

            GroupUserDao groupUserDao = new GroupUserDao(activity.context);
            userList = groupUserDao.listByGroup(activity.groupId);
        }
        return 0;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (activity.isFirstLoad) {
            activity.gotoChatButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);

        // The first-load flag is cleared whether or not the load succeeds, so later reloads never
        // hide the chat button beforehand.
        if (activity.isFirstLoad) {
            activity.isFirstLoad = false;
        }
        if (group != null && userList != null) {
            activity.emptyView.setVisibility(View.GONE);
            activity.mainView.setVisibility(View.VISIBLE);
            if(group!=null){
                activity.groupInfo = group;
                activity.cardView.bind(activity.groupInfo);
            }
            if (userList != null) {
                activity.members.clear();
                activity.members.addAll(userList);
                activity.membersGrid.setAdapter(activity.memberAdapter);
                activity.memberAdapter.notifyDataSetChanged();
            }
            activity.refreshTipsText(activity.members);
            activity.cardView.bind(activity.groupInfo);
            //按钮状态
            activity.updateActionButtons();

            activity.isLoading = false;
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.mainView.setVisibility(View.GONE);
            activity.gotoChatButton.setVisibility(View.GONE);
        }
    }
}
