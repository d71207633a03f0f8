/*
 * Re-syncs the user's friend list on a background thread by staging every page in a temporary
 * table. The staged list is swapped into the real friend table only when its row count matches the
 * server's total, so a partial download leaves the existing friends in place. Each page result
 * goes to the Handler as what 3 and completion as what 4, and the blacklist is refreshed last.
 */
package com.solrano.message.friendlib.network;

import android.os.Message;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.util.NetworkUtil;
import com.solrano.message.friendlib.dao.FriendDao;
import com.solrano.message.friendlib.dao.MyInfoDao;
import com.solrano.message.friendlib.dao.TempFriendDao;
import com.solrano.message.friendlib.pagebean.FriendListPageBean;

import java.util.List;

class FriendSyncTask implements Runnable
{
    FriendListPageBean result;
    final FriendSyncLoader owner;
    int page;
    int pageSize;
    int fetchedCount;

    FriendSyncTask(FriendSyncLoader owner) {
        this.owner = owner;
        this.page = 1;
        this.pageSize = new NetworkUtil().getNetworkLevel(owner.context);
        this.fetchedCount = 0;
    }

    @Override
    public void run() {
        TempFriendDao tempFriendDao = new TempFriendDao(owner.context);
        FriendDao friendDao = new FriendDao(owner.context);
        // Clears rows left in the staging table by an earlier run, so they do not count toward the
        // total.
        tempFriendDao.deleteTempFriendsByUser(owner.uid);

        this.result = owner.fetchFriendPage(owner.uid, this.page, this.pageSize);
        if (this.result != null) {
            if (this.result.alist != null) {
                tempFriendDao.insertTempFriends(this.result.alist);
            }
            // Only the first page's myInfo is stored; later pages write only their friend rows.
            if (this.result.myInfo != null) {
                new MyInfoDao(owner.context).insertMyInfo(this.result.myInfo);
            }
        }
        if (owner.handler != null) {
            Message msg = owner.handler.obtainMessage();
            msg.what = 3;
            msg.obj = this.result;
            owner.handler.sendMessage(msg);
        }
        // Uses the same bound as FriendListTask: with pageSize 20 and total 50 the count goes 20,
        // 40, 60, giving three requests.
        this.fetchedCount = this.page * this.pageSize;
        this.page++;
        while (this.result != null && this.result.errortype == 0
                && this.fetchedCount < this.result.total) {
            this.result = owner.fetchFriendPage(owner.uid, this.page,
                    this.pageSize);
            if (this.result != null && this.result.alist != null) {
                tempFriendDao.insertTempFriends(this.result.alist);
            }
            this.fetchedCount = this.page * this.pageSize;
            this.page++;
            if (owner.handler != null) {
                Message msg = owner.handler.obtainMessage();
                msg.what = 3;
                msg.obj = this.result;
                owner.handler.sendMessage(msg);
            }
        }
        // Only swap in the temporary list once every friend has been fetched
        List<FriendBean> tempFriends = tempFriendDao
                .getAllTempFriends(owner.uid);
        // The total compared is the one from the last page fetched. When the staged count differs
        // from it, the swap is skipped and the staged rows stay until the next run clears them.
        if (tempFriends != null && tempFriends.size() > 0
                && tempFriends.size() == this.result.total) {
            friendDao.deleteAllFriends(owner.uid);
            friendDao.bulkInsertFriends(tempFriends);
            tempFriendDao.deleteTempFriendsByUser(owner.uid);
        }
        if (owner.handler != null) {
            Message msg = owner.handler.obtainMessage();
            msg.what = 4;
            msg.obj = null;
            owner.handler.sendMessage(msg);
        }

        // Runs after the what 4 message, so the Handler hears of completion before the stored
        // blacklist is replaced.
        owner.fetchBlacklistTotal(owner.uid);
    }
}
