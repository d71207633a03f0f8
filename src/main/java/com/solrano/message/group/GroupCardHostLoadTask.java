/*
 * Loads a group's details and member list for the host card screen. It reads from the server when
 * a network is available and from the local group tables otherwise. doInBackground only fills the
 * two private fields. onPostExecute, on the UI thread, copies them into the activity's groupBean
 * and groupUsers, rebinds the header and grid, and shows the chat entry. When either value is
 * missing it switches to the empty view instead. The chat entry is hidden from onPreExecute until
 * a load succeeds.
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

public class GroupCardHostLoadTask extends AsyncTask<Integer, Integer, Integer> {
    final GroupCardHostAct host;
    //群组数据
    private GroupBean group = null;
    //群组成员
    private List<GroupUserBean> userList = null;

    public GroupCardHostLoadTask(GroupCardHostAct activity){
        host = activity;
    }

    @Override
    protected Integer doInBackground(Integer... paramses) {
        if (MessageUtils.isNetworkAvailable(host.context)) {
            // A null response leaves both fields null, which onPostExecute treats as a failed
            // load.
            GroupUserJsonBean gub = GroupApi.loadGroupDetail(host.groupId, host.context);
            if (gub != null) {
                group = gub.group;
                userList = gub.userlist;
            }
        } else {
            GroupDao groupDao = new GroupDao(host.context);
            group = groupDao.getGroup(host.groupId);

            GroupUserDao groupUserDao = new GroupUserDao(host.context);
            userList = groupUserDao.listByGroup(host.groupId);
        }
        // The returned value is unused; results travel through the fields.
        return 0;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        host.gotoChatView.setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);

        if (group != null && userList != null) {
            host.emptyView.setVisibility(View.GONE);
            host.mainView.setVisibility(View.VISIBLE);
            if(group!=null){
                host.groupBean = group;
                host.groupHeader.bind(host.groupBean);
            }
            if (userList != null) {
                // The activity's list object is cleared and refilled in place rather than
                // reassigned.
                host.groupUsers.clear();
                host.groupUsers.addAll(userList);
                host.peopleGrid.setAdapter(host.memberAdapter);
                host.memberAdapter.notifyDataSetChanged();
            }
            host.showEnterType(host.groupBean);
            host.showReceiveSetting(host.groupUsers);
            host.groupHeader.bind(host.groupBean);
            host.gotoChatView.setVisibility(View.VISIBLE);
        } else {
            host.emptyView.setVisibility(View.VISIBLE);
            host.mainView.setVisibility(View.GONE);
            host.gotoChatView.setVisibility(View.GONE);
        }
    }
}
