/*
 * Sends blacklist changes and blacklist page fetches over HTTP, then copies successful results
 * into the local friend and blacklist tables. The two public change methods both go through one
 * private sender, which they call with a different type flag. The page fetch checks the local
 * blacklist first and calls the server only when that list is empty. Each path returns a bean:
 * transport failures copy the HTTP client's code and message, and unparseable bodies get errortype
 * 101 with a fixed message.
 */
package com.solrano.message.friendlib.network;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.dao.FriendBlackDao;
import com.solrano.message.friendlib.dao.FriendDao;
import com.solrano.message.friendlib.pagebean.BlackListPageBean;
import com.solrano.message.friendlib.pagebean.BlackPageBean;

import java.util.List;

public class BlackListRequest
{
    private Context context;

    public BlackListRequest(Context context) {
        this.context = context;
    }

    /**
     * Builds itemno, friuserid and type into the query string. Type 0 adds friuserid to the
     * blacklist, and any other type removes the entry named by itemno. Local tables change only
     * when the server reports errortype 0.
     */
    private BlackPageBean sendBlacklistRequest(int uid, String friuserid,
            int itemno, int type) {
        BlackPageBean result = null;
        StringBuilder sb = new StringBuilder();
        sb.append("itemno=").append(itemno);
        sb.append("&friuserid=").append(friuserid);
        sb.append("&type=").append(type);
        HttpClient httpClient = HttpClient.get(context,
                "http://c.service.example/cfriend/black.aspx", sb.toString());
        // A positive errorCode means no body is read; the client's code and message are handed
        // straight back.
        if (httpClient.errorCode > 0) {
            result = new BlackPageBean();
            result.errortype = httpClient.errorCode;
            result.msg = httpClient.errorMessage;
        } else {
            String bodyJson = StreamUtils.readText(httpClient.stream);
            // A parse exception is swallowed so that it reaches the null check below, the same way
            // an empty body does.
            try {
                result = new Gson().fromJson(bodyJson, BlackPageBean.class);
            } catch (Exception e) {
            }
            if (result == null) {
                result = new BlackPageBean();
                result.errortype = 101;
                result.msg = "操作失败！";
            } else if (result.errortype == 0) {
                // On an add, the friend rows for uid and friuserid are dropped and each returned
                // blacklist row is inserted. On any other type, only the row matching uid and
                // itemno is deleted.
                if (type == 0) {
                    new FriendDao(this.context).deleteFriendsByIds(uid,
                            friuserid);
                    if (result.friblack != null && result.friblack.size() > 0) {
                        FriendBlackDao blackDao = new FriendBlackDao(
                                this.context);
                        for (int i = 0; i < result.friblack.size(); i++) {
                            blackDao.insertFriendBlack(result.friblack.get(i));
                        }
                    }
                } else {
                    new FriendBlackDao(this.context).deleteByUserAndItem(uid,
                            itemno);
                }
            }
        }
        return result;
    }

    /**
     * Returns a bean with errortype 0 and no list when userID already has blacklist rows stored,
     * so by errortype alone a caller cannot tell this case from a server success. Otherwise it
     * fetches one page and inserts its rows without clearing the table first.
     */
    public BlackListPageBean fetchBlacklistPage(int userID, int page,
            int pagesize, int total) {
        BlackListPageBean result = null;
        List<UserBean> blackListInDB = new FriendBlackDao(this.context)
                .getBlackList(userID);
        if (blackListInDB == null || blackListInDB.size() == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("p=").append(page);
            sb.append("&pagesize=").append(pagesize);
            sb.append("&total=").append(total);
            HttpClient httpClient = HttpClient.get(this.context,
                    "http://c.service.example/cfriend/blacklist.aspx", sb.toString());
            if (httpClient.errorCode > 0) {
                result = new BlackListPageBean();
                result.errortype = httpClient.errorCode;
                result.msg = httpClient.errorMessage;
            } else {
                String bodyJson = StreamUtils.readText(httpClient.stream);
                try {
                    result = new Gson()
                            .fromJson(bodyJson, BlackListPageBean.class);
                } catch (Exception e) {
                }
                if (result == null) {
                    result = new BlackListPageBean();
                    result.errortype = 101;
                    result.msg = "获取黑名单数据失败！";
                } else if (result.alist != null) {
                    new FriendBlackDao(this.context).insertFriendBlackList(
                            result.alist);
                }
            }
        } else {
            result = new BlackListPageBean();
            result.errortype = 0;
            result.msg = "黑名单数已存在！";
        }
        return result;
    }

    /**
     * Passes an empty friuserid and type 1, so only itemno picks the local row to delete.
     */
    public BlackPageBean removeFromBlacklist(int userid, int itemno) {
        return sendBlacklistRequest(userid, "", itemno, 1);
    }

    /**
     * Passes itemno 0 and type 0; on success the friend rows for this pair are removed locally.
     */
    public BlackPageBean addToBlacklist(int userid, String friuserid) {
        return sendBlacklistRequest(userid, friuserid, 0, 0);
    }
}
