/*
 * Wraps the friend endpoints: accepting a request, adding a friend with or without an answer,
 * deleting, listing and renaming. Each is one blocking HTTP GET whose JSON body Gson turns into a
 * page bean. Successful replies are copied into local tables through FriendDao, FriendBlackDao and
 * MyInfoDao, so the database follows the server without a separate sync. Transport failures carry
 * the client's errorCode and message, and an exception during parsing or during the local write
 * replaces the result with errortype 101 and a fixed message. loadFriendList chains
 * fetchFriendPage across all pages and then loads the blacklist.
 */
package com.solrano.message.friendlib.network;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.util.NetworkUtil;
import com.solrano.message.friendlib.dao.FriendBlackDao;
import com.solrano.message.friendlib.dao.FriendDao;
import com.solrano.message.friendlib.dao.MyInfoDao;
import com.solrano.message.friendlib.pagebean.AcceptFriendPageBean;
import com.solrano.message.friendlib.pagebean.AddFriendPageBean;
import com.solrano.message.friendlib.pagebean.AddFriendWithAnswerPageBean;
import com.solrano.message.friendlib.pagebean.DelFriendPageBean;
import com.solrano.message.friendlib.pagebean.EditFriendPageBean;
import com.solrano.message.friendlib.pagebean.FriendListPageBean;

import java.util.List;

public class FriendRequest
{
    private Context context;

    public FriendRequest(Context context) {
        this.context = context;
    }

    /**
     * Sends the item and flag to the accept endpoint. Any friends in the reply's info list are
     * inserted even when errortype is nonzero, because only info is checked.
     */
    public AcceptFriendPageBean acceptFriend(int itemno, int flag) {
        AcceptFriendPageBean result = null;
        StringBuilder sb = new StringBuilder();
        sb.append("itemno=").append(itemno);
        sb.append("&flag=").append(flag);
        HttpClient httpClient = HttpClient
                .get(this.context, "http://c.service.example/cfriend/accept.aspx",
                        sb.toString());
        if (httpClient.errorCode > 0) {
            result = new AcceptFriendPageBean();
            result.errortype = httpClient.errorCode;
            result.msg = httpClient.errorMessage;
        } else {
            String bodyJson = StreamUtils.readText(httpClient.stream);
            try {
                result = new Gson().fromJson(bodyJson,
                        AcceptFriendPageBean.class);
                if (result != null && result.info != null) {
                    new FriendDao(this.context).bulkInsertFriends(result.info);
                }
            } catch (Exception e) {
                // The try covers both the Gson parse and the database insert, so a failure in
                // either one discards the parsed reply and returns errortype 101.
                result = new AcceptFriendPageBean();
                result.errortype = 101;
                result.msg = "操作失败！";
            }
        }
        return result;
    }

    /**
     * Only typeid and friendid go to the server. userid is used only to clear the local blacklist
     * row for this pair once the add succeeds.
     */
    public AddFriendPageBean addFriend(int typeid, int userid, int friendid) {
        AddFriendPageBean result = null;
        StringBuilder sb = new StringBuilder();
        sb.append("typeid=").append(typeid);
        sb.append("&friuserid=").append(friendid);
        HttpClient httpClient;
        httpClient = HttpClient.get(this.context,
                "http://c.service.example/cfriend/addfriend.aspx", sb.toString());
        if (httpClient.errorCode > 0) {
            result = new AddFriendPageBean();
            result.errortype = httpClient.errorCode;
            result.msg = httpClient.errorMessage;
        } else {
            String bodyJson = StreamUtils.readText(httpClient.stream);
            try {
                result = new Gson().fromJson(bodyJson,
                        AddFriendPageBean.class);
                if (result != null) {
                    // Friends in info are stored before errortype is checked, so they are inserted
                    // even from a reply that also reports an error.
                    if (result.info != null) {
                        new FriendDao(this.context)
                                .bulkInsertFriends(result.info);
                    }
                    // This runs only when errortype is 0.
                    if (result.errortype == 0) {
                        new FriendBlackDao(this.context).deleteByUserAndFriend(
                                userid, friendid);
                    }
                }
            } catch (Exception e) {
                result = new AddFriendPageBean();
                result.errortype = 101;
                result.msg = "添加好友失败！";
            }
        }
        return result;
    }

    /**
     * The answer text is URL-encoded. Returned info friends are stored without checking errortype,
     * and any exception from parsing or storing yields errortype 101.
     */
    public AddFriendWithAnswerPageBean addFriendWithAnswer(int friendid,
            int typeid, String answer) {
        AddFriendWithAnswerPageBean result = null;
        StringBuilder sb = new StringBuilder();
        sb.append("friendid=").append(friendid);
        sb.append("&typeid=").append(typeid);
        sb.append("&answer=").append(HttpClient.urlEncode(answer));
        HttpClient httpClient;
        httpClient = HttpClient.get(this.context,
                "http://c.service.example/cfriend/addfriend_withanswer.aspx",
                sb.toString());
        if (httpClient.errorCode > 0) {
            result = new AddFriendWithAnswerPageBean();
            result.errortype = httpClient.errorCode;
            result.msg = httpClient.errorMessage;
        } else {
            String bodyJson = StreamUtils.readText(httpClient.stream);
            try {
                result = new Gson().fromJson(bodyJson,
                        AddFriendWithAnswerPageBean.class);
                if (result != null && result.info != null) {
                    new FriendDao(this.context).bulkInsertFriends(result.info);
                }
            } catch (Exception e) {
                result = new AddFriendWithAnswerPageBean();
                result.errortype = 101;
                result.msg = "操作失败！";
            }
        }
        return result;
    }

    /**
     * Sends itemno, act and friuserid. The local rows for uid and itemno are deleted only when the
     * server returns errortype 0.
     */
    public DelFriendPageBean deleteFriend(int uid, String itemno,
            String friuserid, int act) {
        DelFriendPageBean result = null;
        StringBuilder sb = new StringBuilder();
        sb.append("itemno=").append(itemno);
        sb.append("&act=").append(act);
        sb.append("&friuserid=").append(friuserid);
        HttpClient httpClient = HttpClient.get(this.context,
                "http://c.service.example/cfriend/deletefriend.aspx", sb.toString());
        if (httpClient.errorCode > 0) {
            result = new DelFriendPageBean();
            result.errortype = httpClient.errorCode;
            result.msg = httpClient.errorMessage;
        } else {
            String bodyJson = StreamUtils.readText(httpClient.stream);
            try {
                result = new Gson().fromJson(bodyJson, DelFriendPageBean.class);
                if (result != null && result.errortype == 0) {
                    new FriendDao(this.context).deleteFriendsByItemNo(uid,
                            itemno);
                }
            } catch (Exception e) {
                result = new DelFriendPageBean();
                result.errortype = 101;
                result.msg = "删除好友失败，再试试吧！";
            }
        }
        return result;
    }

    /**
     * Returns at once with errortype 0 and no list when friends for userID are already stored,
     * making no network call. Otherwise it fetches every page in turn and returns the last page's
     * result, or the first one that failed.
     */
    public FriendListPageBean loadFriendList(int userID) {
        FriendListPageBean result = null;
        int pagesize = new NetworkUtil().getNetworkLevel(context);
        List<UserBean> friendListInDB = new FriendDao(this.context)
                .getAllFriends(userID);
        if (friendListInDB != null && friendListInDB.size() > 0) {
            result = new FriendListPageBean();
            result.errortype = 0;
            result.msg = "好友数据已存在！";
        } else {
            int typeid = -1;
            int page = 1;
            result = fetchFriendPage(userID, typeid, page, pagesize, 0);
            // fetchedNumber is pages times pagesize, not rows received. With pagesize 30 and total
            // 70 it goes 30, 60, 90, so pages 1 to 3 are requested.
            int fetchedNumber = pagesize * page;
            ++page;
            while (result != null && result.errortype == 0
                    && fetchedNumber < result.total) {
                result = fetchFriendPage(userID, typeid, page, pagesize, 0);
                fetchedNumber = pagesize * page;
                ++page;
            }
            // Called whether or not paging succeeded; the blacklist fetch itself makes no request
            // when local blacklist rows exist.
            new BlackListRequest(context)
                    .fetchBlacklistPage(userID, 1, 200, 0);
        }
        return result;
    }

    /**
     * @param userID 用户的id
     * @param typeid 分组的id
     * @param page 页码
     * @param pageSize 页大小
     * @param recordCount 记录总条数
     * @return 好友列表页面bean
     * */
    public FriendListPageBean fetchFriendPage(int userID, int typeid,
            int page, int pageSize, int recordCount) {
        FriendListPageBean result = null;
        StringBuilder sb = new StringBuilder();
        sb.append("typeid=").append(typeid);
        sb.append("&p=").append(page);
        sb.append("&pagesize=").append(pageSize);
        // The server receives total exactly as given; loadFriendList and FriendListTask both pass
        // 0.
        sb.append("&total=").append(recordCount);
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
                // Each page stores its own data: myInfo goes through insertMyInfo and alist rows
                // through bulkInsertFriends. A multi-page load therefore fills the table page by
                // page, and earlier pages stay stored if a later one fails.
                if (result != null) {
                    if (result.myInfo != null) {
                        new MyInfoDao(this.context).insertMyInfo(result.myInfo);
                    }
                    if (result.alist != null) {
                        new FriendDao(this.context).bulkInsertFriends(
                                result.alist);
                    }
                }
            } catch (Exception e) {
                result = new FriendListPageBean();
                result.errortype = 101;
                result.msg = "获取好友数据失败！";
            }
        }
        return result;
    }

    /**
     * frinick is URL-encoded for the request, but the local row for itemno is updated with the
     * memonick the server returns, not with frinick.
     */
    public EditFriendPageBean editFriendNick(int itemno, int friuid,
            String frinick) {
        EditFriendPageBean result = null;
        StringBuilder sb = new StringBuilder();
        sb.append("itemno=").append(itemno);
        sb.append("&friuid=").append(friuid);
        sb.append("&frinick=").append(HttpClient.urlEncode(frinick));
        HttpClient httpClient = HttpClient.get(this.context,
                "http://c.service.example/cfriend/editfriend.aspx", sb.toString());
        if (httpClient.errorCode > 0) {
            result = new EditFriendPageBean();
            result.errortype = httpClient.errorCode;
            result.msg = httpClient.errorMessage;
        } else {
            String bodyJson = StreamUtils.readText(httpClient.stream);
            try {
                result = new Gson().fromJson(bodyJson,
                        EditFriendPageBean.class);
                // A null or empty memonick leaves the stored nickname as it is.
                if (result != null && result.memonick != null
                        && !"".equals(result.memonick)) {
                    new FriendDao(this.context).updateMemoNick(itemno,
                            result.memonick);
                }
            } catch (Exception e) {
                result = new EditFriendPageBean();
                result.errortype = 101;
                result.msg = "修改备注名称失败！";
            }
        }
        return result;
    }
}
