/*
 * The friend list is read from FriendDao for AppConfig.userId in doInBackground, off the UI
 * thread, and reaches the adapter's addMembers in onPostExecute.
 */
package com.solrano.message.group;

import android.os.AsyncTask;

import com.solrano.common.config.AppConfig;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.dao.FriendDao;

import java.util.List;

/**
 * Loads every friend of the signed-in user and appends them to the adapter.
 */
class InviteLoadFriendsTask extends AsyncTask<Void, Integer, List<UserBean>> {

    final InviteGroupAct activity;

    InviteLoadFriendsTask(InviteGroupAct act) {
        this.activity = act;
    }

    /**
     * 执行后台异步任务
     */
    protected List<UserBean> loadFriendsInBackground(Void... params) {
        FriendDao friendDao = new FriendDao(this.activity.context);
        // The list returned here is emptied later by addMembers once its items are copied into
        // users.
        List<UserBean> members = friendDao.getAllFriends(AppConfig.userId);
        return members;

    }

    protected void showFriends(List<UserBean> members) {
        super.onPostExecute(members);

        // A null or empty list, or a missing adapter, leaves the displayed list unchanged.
        if (members != null && members.size() > 0 && this.activity.adapter != null) {
            this.activity.adapter.addMembers(members);
        }

    }

    @Override
    protected List<UserBean> doInBackground(Void... params) {
        return this.loadFriendsInBackground(params);
    }

    @Override
    protected void onPostExecute(List<UserBean> members) {
        this.showFriends(members);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Set before loading so the adapter shows the friends tip above the first row; the search
        // click listener sets it to false for search results.
        this.activity.canLoadMore = true;
    }
}
