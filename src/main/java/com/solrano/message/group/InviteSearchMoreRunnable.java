/*
 * Background task that fetches the next search page from userCache using the activity's keyword,
 * page, pageSize and offset, and posts it to the handler with what 14, so the result is appended
 * as a further page.
 */
package com.solrano.message.group;

import android.os.Message;

import com.solrano.message.friendlib.pagebean.FriendSearchPageBean;

/**
 * 获取下一页查询的数据
 *
 */
class InviteSearchMoreRunnable implements Runnable {

    final InviteGroupAct activity;

    InviteSearchMoreRunnable(InviteGroupAct act) {
        this.activity = act;
    }

    @Override
    public void run() {
        FriendSearchPageBean bean = this.activity.userCache.searchFriends(this.activity.keyword, this.activity.page,
                this.activity.pageSize, this.activity.offset);

        Message msg = this.activity.handler.obtainMessage();
        msg.obj = bean;
        msg.what = 14;
        this.activity.handler.sendMessage(msg);

    }

}
