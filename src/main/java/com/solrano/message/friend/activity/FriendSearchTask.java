/*
 * Runs a friend search with the activity's current key, page, page size and total count. It then
 * posts the resulting page bean to the activity's handler as a message with what code 13. The
 * search runs on the thread that runs this task, and the handler delivers the result on its own
 * thread.
 */
package com.solrano.message.friend.activity;

import android.os.Message;

import com.solrano.message.friendlib.pagebean.FriendSearchPageBean;

class FriendSearchTask implements Runnable {
    final FriendAddSearchClickListener listener;

    FriendSearchTask(FriendAddSearchClickListener searchClickListener) {
        this.listener = searchClickListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        FriendSearchPageBean pageBean = this.listener.activity.friendManager.searchFriends(this.listener.activity.searchKey, this.listener.activity.page, this.listener.activity.pageSize, this.listener.activity.totalCount);
        Message message = this.listener.activity.handler.obtainMessage();
        message.obj = pageBean;
        message.what = 13;
        this.listener.activity.handler.sendMessage(message);
    }
}
