/*
 * Downloads the whole friend list page by page on a background thread, but only when the local
 * friend table holds no friends for the user; otherwise run does nothing and posts no messages.
 * Each page result is posted to the owner's Handler with what 1, then a what 2 message with no
 * object marks the end. The blacklist is fetched after that. Paging stops at the first failed page
 * or once page times pageSize reaches the server's total.
 */
package com.solrano.message.friendlib.network;

import android.os.Message;

import com.solrano.message.friendlib.util.NetworkUtil;
import com.solrano.message.friendlib.dao.FriendDao;
import com.solrano.message.friendlib.pagebean.FriendListPageBean;

class FriendListTask implements Runnable
{
    final FriendListLoader owner;
    FriendListPageBean result;
    FriendRequest client;
    int page;
    int pageSize;
    int fetchedCount;
    int typeId;

    FriendListTask(FriendListLoader owner) {
        this.owner = owner;
        this.result = null;
        this.client = null;
        this.page = 1;
        // The value returned by NetworkUtil.getNetworkLevel is used directly as the page size for
        // every request in this run.
        this.pageSize = new NetworkUtil().getNetworkLevel(owner.context);
        this.fetchedCount = 0;
        this.typeId = -1;
    }

    @Override
    public void run() {
        this.client = new FriendRequest(owner.context);
        FriendDao friendDao = new FriendDao(owner.context);
        boolean hasFriends = friendDao.hasFriends(owner.uid);
        if (!hasFriends) {
            this.result = this.client.fetchFriendPage(owner.uid, this.typeId,
                    this.page, this.pageSize, 0);
            if (owner.handler != null) {
                Message msg = owner.handler.obtainMessage();
                msg.what = 1;
                msg.obj = result;
                owner.handler.sendMessage(msg);
            }
            // fetchedCount is an upper bound, not a count of rows received. With pageSize 20 and
            // total 45 it reads 20, 40 and then 60, so three pages are requested before the loop
            // stops.
            this.fetchedCount = this.page * this.pageSize;
            this.page++;
            while (this.result != null && this.result.errortype == 0
                    && this.fetchedCount < this.result.total) {
                this.result = this.client.fetchFriendPage(owner.uid,
                        this.typeId, this.page, this.pageSize, 0);
                this.fetchedCount = this.page * this.pageSize;
                this.page++;
                if (owner.handler != null) {
                    Message msg = owner.handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = result;
                    owner.handler.sendMessage(msg);
                }
            }
            if (owner.handler != null) {
                Message msg = owner.handler.obtainMessage();
                msg.what = 2;
                msg.obj = null;
                owner.handler.sendMessage(msg);
            }
            // Runs after the end message, so the Handler learns of completion before the blacklist
            // request. It asks for page 1 with size 200, and fetchBlacklistPage makes no request
            // if blacklist rows are already stored.
            new BlackListRequest(owner.context).fetchBlacklistPage(owner.uid,
                    1, 200, 0);
        }
    }
}
