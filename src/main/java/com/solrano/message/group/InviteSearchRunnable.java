/*
 * Background task that fetches a search page from userCache with the activity's current keyword
 * and paging fields and posts it with what 13, which the handler treats as a new search whose
 * empty result shows the empty view.
 */
package com.solrano.message.group;

import android.os.Message;

import com.solrano.message.friendlib.pagebean.FriendSearchPageBean;

/**
 * 获取查询的数据
 *
 */
class InviteSearchRunnable implements Runnable {

    final InviteGroupAct activity;

    InviteSearchRunnable(InviteGroupAct act) {
        this.activity = act;
    }

    @Override
    public void run() {
        FriendSearchPageBean bean = this.activity.userCache.searchFriends(this.activity.keyword, this.activity.page,
                this.activity.pageSize, this.activity.offset);
        Message msg = this.activity.handler.obtainMessage();
        msg.obj = bean;
        msg.what = 13;
        this.activity.handler.sendMessage(msg);

    }
}
