/*
 * Runs the same search as InviteSearchRunnable, reached through the click listener that started
 * it: it reads the keyword and paging fields from that listener's activity, queries userCache off
 * the UI thread and posts the page with what 13.
 */
package com.solrano.message.group;

import android.os.Message;

import com.solrano.message.friendlib.pagebean.FriendSearchPageBean;

class InviteSearchThreadRunnable implements Runnable {

    final InviteSearchClickListener owner;

    InviteSearchThreadRunnable(InviteSearchClickListener p) {
        this.owner = p;
    }

    @Override
    public void run() {
        FriendSearchPageBean bean = this.owner.activity.userCache.searchFriends(this.owner.activity.keyword,
                this.owner.activity.page, this.owner.activity.pageSize, this.owner.activity.offset);
        Message msg = this.owner.activity.handler.obtainMessage();
        msg.obj = bean;
        msg.what = 13;
        this.owner.activity.handler.sendMessage(msg);

    }

}
