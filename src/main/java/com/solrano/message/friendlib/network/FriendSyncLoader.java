/*
 * Holds the context, user id and Handler for a friend re-sync and starts FriendSyncTask on a new
 * thread, which reads these fields directly. It also supplies the two network helpers that task
 * calls. One is a friend page fetch that, unlike FriendRequest's, leaves storage to the caller.
 * The other is a blacklist fetch that deletes the user's stored blacklist before inserting the
 * fetched rows.
 */
package com.solrano.message.friendlib.network;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.message.friendlib.dao.FriendBlackDao;
import com.solrano.message.friendlib.pagebean.BlackListPageBean;
import com.solrano.message.friendlib.pagebean.FriendListPageBean;

public class FriendSyncLoader
{
    Context context;
    Handler handler;
    int uid;

    public FriendSyncLoader(Context context, int uid,
            Handler handler) {
        this.context = context;
        this.uid = uid;
        this.handler = handler;
    }

    /**
     * Requests the first blacklist page with size 200. It returns the server's total, or 0 when
     * the request fails, the body cannot be parsed, or alist is null. Exceptions inside the try
     * are swallowed.
     */
    final int fetchBlacklistTotal(int userid) {
        int total = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("p=").append(1);
        sb.append("&pagesize=").append(200);
        sb.append("&total=").append(0);
        HttpClient httpClient = HttpClient
                .get(this.context, "http://c.service.example/cfriend/blacklist.aspx",
                        sb.toString());
        if (httpClient.errorCode == 0) {
            String json = StreamUtils.readText(httpClient.stream);
            try {
                BlackListPageBean result = new Gson().fromJson(json,
                        BlackListPageBean.class);
                if (result.alist != null) {
                    // Replace the stored blacklist with the fetched one
                    FriendBlackDao dao = new FriendBlackDao(this.context);
                    // total is set before the table is touched, so if the delete or insert throws,
                    // the caller still gets the server's count.
                    total = result.total;
                    // Unlike BlackListRequest.fetchBlacklistPage, which adds to old rows, this
                    // deletes first, so the table holds only this single page even when the total
                    // is larger.
                    dao.deleteAllByUser(userid);
                    dao.insertFriendBlackList(result.alist);
                }
            } catch (Exception e) {
            }
        }
        return total;
    }

    /**
     * Always asks for all groups (typeid -1) with total 0. It returns a bean in every case: the
     * client's error on transport failure, the parsed page, or errortype 101 when parsing fails or
     * yields null.
     */
    final FriendListPageBean fetchFriendPage(int userID, int page, int pageSize) {
        FriendListPageBean result = null;
        StringBuilder sb = new StringBuilder();
        sb.append("typeid=").append(-1);
        sb.append("&p=").append(page);
        sb.append("&pagesize=").append(pageSize);
        sb.append("&total=").append(0);
        HttpClient httpClient = HttpClient
                .get(context, "http://c.service.example/cfriend/friendlist.aspx",
                        sb.toString());
        if (httpClient.errorCode > 0) {
            result = new FriendListPageBean();
            result.msg = httpClient.errorMessage;
            result.errortype = httpClient.errorCode;
        } else {
            String bodyJson = StreamUtils.readText(httpClient.stream);
            try {
                result = new Gson().fromJson(bodyJson,
                        FriendListPageBean.class);
            } catch (Exception e) {
            }
            if (result == null) {
                result = new FriendListPageBean();
                result.errortype = 101;
                result.msg = "获取好友数据失败！";
            }
        }
        return result;
    }

    public void start() {
        new Thread(new FriendSyncTask(this)).start();
    }
}
