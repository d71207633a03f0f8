/*
 * Fetches paged topic lists from several server endpoints and returns each as a page bean whose
 * errortype and msg report success or failure. Each request method builds a query string from its
 * arguments and sends a GET through HttpClient with the stored Context. A positive transport
 * errorCode is copied into a fresh bean; otherwise the body is parsed with Gson, and errortype 101
 * with a fixed message is used when parsing yields nothing, so each path ends with a non-null
 * bean. Only loadForumTopicsSorted uses TopicCache: on page 1 it saves a non-empty list, or reads
 * the cached list for the forum when the server gives none. loadForumTopics and
 * loadForumTopicsFiltered only delegate, filling some arguments with 0.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.bean.TopicBean;
import com.solrano.sjgslib.cache.TopicCache;
import com.solrano.sjgslib.pagebean.MyQuestioinTopicPageBean;
import com.solrano.sjgslib.pagebean.TopicListPageBean;

import java.util.List;

/**
 * @Title: 话题列表加载器
 */
public class TopicListLoader {

    /**
     * Set once by the constructor and passed to every HttpClient.get call, and to TopicCache in
     * loadForumTopicsSorted.
     */
    private Context context;

    public TopicListLoader(Context context){
        this.context = context;
    }
    /**
     * 获取专题的话题列表
     */
    public TopicListPageBean loadZtTopics(int ztid,int p,int pagesize,int total){
        // Returns the topics for ztid, with the paging values sent as given; for example ztid=5,
        // p=2, pagesize=20, total=0 gives the query ztid=5&p=2&pagesize=20&total=0.
        TopicListPageBean result = null;
        StringBuilder sb=new StringBuilder();
        sb.append("ztid=").append(ztid).append("&p=").append(p).append("&pagesize=").append(pagesize)
                .append("&total=").append(total);
        HttpClient response=HttpClient.get(this.context, ApiUrls.bbsListByZtUrl,sb.toString());
        // A positive errorCode means the request itself failed, so its code and message are passed
        // through unchanged and callers can tell this case apart from 101.
        if (response.errorCode > 0) {
            result = new TopicListPageBean();
            result.msg = response.errorMessage;
            result.errortype = response.errorCode;
        } else {
            String resultStr = StreamUtils.readText(response.stream);
            try {
                // A malformed body throws and the exception is swallowed, while an empty body
                // makes Gson return null; in both cases result stays null for the check below.
                result = new Gson().fromJson(resultStr, TopicListPageBean.class);
            } catch (Exception e) {
            }
            // 101 marks a reply that arrived but could not be turned into a bean.
            if (result == null) {
                result = new TopicListPageBean();
                result.errortype = 101;
                result.msg = "获取数据失败！";
            }
        }
        return result;
    }
    /**
     * 获取版块的话题列表
     */
    public TopicListPageBean loadForumTopics(int forumid,int type,int p,int pagesize,int total){
        // Delegates with pid 0, and type reaches the server as the orders parameter.
        return loadForumTopicsSorted(0,forumid,type,p,pagesize,total);
    }

    /**
     * 获取版块的话题列表
     */
    public TopicListPageBean loadForumTopicsSorted(int pid,int forumid,int type,int p,int pagesize,int total){
        // Unlike the other list methods, this one also sends pid, sends type as orders, and keeps
        // the first page usable from the cache.
        TopicListPageBean result = null;
        StringBuilder sb=new StringBuilder();
        sb.append("forumid=").append(forumid).append("&orders=").append(type).append("&p=").append(p).append("&pagesize=").append(pagesize)
                .append("&total=").append(total).append("&pid=").append(pid);
        // When p is not 1, a transport error is returned directly. When p is 1, the error branch
        // is skipped, so the code below can still fall back to the cache.
        HttpClient response=HttpClient.get(this.context, ApiUrls.bbsListByModelUrl,sb.toString());
        //出错且不是第一页时直接返回错误
        if (response.errorCode > 0&&(p!=1)) {
            result = new TopicListPageBean();
            result.msg = response.errorMessage;
            result.errortype = response.errorCode;
        } else {
            // On page 1 this parse also runs after a transport error, so result may be null or may
            // have no topiclist.
            String resultStr = StreamUtils.readText(response.stream);
            try {
                result = new Gson().fromJson(resultStr, TopicListPageBean.class);
            } catch (Exception e) {
            }
            // 第一页：有数据则写入缓存，否则从缓存读取
            if (p == 1) {
                // Any cache exception is swallowed, so a cache problem never turns a good server
                // page into an error.
                try {
                    // The cache key is the constant 1 plus forumid, so all pid and orders values
                    // share one cached first page per forum.
                    TopicCache cache = new TopicCache(context);
                    // Only a non-empty topiclist is saved, so an empty or failed first page never
                    // reaches saveTopics.
                    if (result!= null&&result.topiclist!=null&&result.topiclist.size()>0) {
                        cache.saveTopics(1,forumid,result.topiclist);
                    } else {
                        // Fallback: the server's bean is replaced by the cached list and reported
                        // as success (errortype 0) with a message saying it came from the cache.
                        // For example, if page 1 returns no topics and the cache holds 20, those
                        // 20 are returned with errortype 0. If the cache is empty too, result is
                        // left as it was.
                        List<TopicBean> list = cache.getTopics(1,forumid);
                        if (list != null&&list.size()>0) {
                            result = new TopicListPageBean();
                            result.errortype = 0;
                            result.msg = "从缓存获取数据！";
                            result.topiclist = list;
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Reached when neither the parse nor the cache gave a bean. If this follows a
            // transport error on page 1, the caller sees 101 rather than the transport code.
            if (result == null) {
                result = new TopicListPageBean();
                result.errortype = 101;
                result.msg = "获取数据失败！";
            }
        }
        return result;
    }
    /**
     * 获取栏目的话题列表
     */
    public TopicListPageBean loadClassTopics(int pid,int forumid,int type ,int classid,int p,int pagesize,int total){
        // Lists topics for classid under pid and forumid. It uses the same error, parse and 101
        // pattern as loadZtTopics, with no cache.
        TopicListPageBean result = null;
        StringBuilder sb=new StringBuilder();
        sb.append("pid=").append(pid).append("&forumid=").append(forumid).append("&type=").append(type)
                .append("&classid=").append(classid).append("&p=").append(p).append("&pagesize=").append(pagesize)
                .append("&total=").append(total);
        HttpClient response=HttpClient.get(this.context, ApiUrls.bbsListByTypeUrl,sb.toString());
        if (response.errorCode > 0) {
            result = new TopicListPageBean();
            result.msg = response.errorMessage;
            result.errortype = response.errorCode;
        } else {
            String resultStr = StreamUtils.readText(response.stream);
            try {
                result = new Gson().fromJson(resultStr, TopicListPageBean.class);
            } catch (Exception e) {
            }
            if (result == null) {
                result = new TopicListPageBean();
                result.errortype = 101;
                result.msg = "获取数据失败！";
            }
        }
        return result;
    }
    /**
     * 获取地区的话题列表
     */
    public TopicListPageBean loadAreaTopics(int pid,int forumid,int type ,int areaid,int cateid,int p,int pagesize,int total){
        // areaid and cateid narrow the list. loadForumTopicsFiltered calls this with both set to
        // 0; for example pid=1, forumid=3, type=2, p=1, pagesize=20, total=0 sends
        // pid=1&forumid=3&type=2&areaid=0&cateid=0&p=1&pagesize=20&total=0.
        TopicListPageBean result = null;
        StringBuilder sb=new StringBuilder();
        sb.append("pid=").append(pid).append("&forumid=").append(forumid).append("&type=").append(type)
                .append("&areaid=").append(areaid).append("&cateid=").append(cateid).append("&p=").append(p)
              .append("&pagesize=").append(pagesize).append("&total=").append(total);
        HttpClient response=HttpClient.get(this.context, ApiUrls.sclubListByModelUrl,sb.toString());
        if (response.errorCode > 0) {
            result = new TopicListPageBean();
            result.msg = response.errorMessage;
            result.errortype = response.errorCode;
        } else {
            String resultStr = StreamUtils.readText(response.stream);
            try {
                result = new Gson().fromJson(resultStr, TopicListPageBean.class);
            } catch (Exception e) {
            }
            if (result == null) {
                result = new TopicListPageBean();
                result.errortype = 101;
                result.msg = "获取数据失败！";
            }
        }
        return result;
    }

    /**
     * 搜索话题
     */
    public TopicListPageBean searchTopics(int pid,int forumid,int isdeal ,String keyword,int p,int pagesize,int total,int type){
        // keyword is the only free-text value, so it alone goes through HttpClient.urlEncode; the
        // integers need no escaping. isdeal and type are passed through as given.
        TopicListPageBean result = null;
        StringBuilder sb=new StringBuilder();
        sb.append("pid=").append(pid).append("&forumid=").append(forumid).append("&isdeal=").append(isdeal)
                .append("&keyword=").append(HttpClient.urlEncode(keyword)).append("&p=").append(p).append("&pagesize=").append(pagesize)
                .append("&total=").append(total).append("&type=").append(type);
        HttpClient response=HttpClient.get(this.context, ApiUrls.bbsListBySearchUrl,sb.toString());
        if (response.errorCode > 0) {
            result = new TopicListPageBean();
            result.msg = response.errorMessage;
            result.errortype = response.errorCode;
        } else {
            String resultStr = StreamUtils.readText(response.stream);
            try {
                result = new Gson().fromJson(resultStr, TopicListPageBean.class);
            } catch (Exception e) {
            }
            if (result == null) {
                result = new TopicListPageBean();
                result.errortype = 101;
                result.msg = "获取数据失败！";
            }
        }
        return result;
    }

    /**
     * 根据关键字搜索话题
     */
    public TopicListPageBean searchTopicsByKeyword(int pid,int forumid ,String keyword,int p,int pagesize,int total){
        // Encodes keyword the same way as searchTopics, but has no isdeal or type and sends the
        // query to searchClubUrl instead.
        TopicListPageBean result = null;
        StringBuilder sb=new StringBuilder();
        sb.append("pid=").append(pid).append("&forumid=").append(forumid)
                .append("&keyword=").append(HttpClient.urlEncode(keyword)).append("&p=").append(p).append("&pagesize=").append(pagesize)
                .append("&total=").append(total);
        HttpClient response=HttpClient.get(this.context, ApiUrls.searchClubUrl,sb.toString());
        if (response.errorCode > 0) {
            result = new TopicListPageBean();
            result.msg = response.errorMessage;
            result.errortype = response.errorCode;
        } else {
            String resultStr = StreamUtils.readText(response.stream);
            try {
                result = new Gson().fromJson(resultStr, TopicListPageBean.class);
            } catch (Exception e) {
            }
            if (result == null) {
                result = new TopicListPageBean();
                result.errortype = 101;
                result.msg = "获取数据失败！";
            }
        }
        return result;
    }
    /**
     * 获取话题翻页列表
     */
    public TopicListPageBean loadForumTopicsPage(int pid,int forumid,int p,int pagesize,int total){
        // Sends only pid, forumid and the paging fields to sclubForumClientUrl, with no type
        // filter and no cache.
        TopicListPageBean result = null;
        StringBuilder sb=new StringBuilder();
        sb.append("pid=").append(pid).append("&forumid=").append(forumid)
                .append("&p=").append(p).append("&pagesize=").append(pagesize)
                .append("&total=").append(total);
        HttpClient response=HttpClient.get(this.context, ApiUrls.sclubForumClientUrl,sb.toString());
        if (response.errorCode > 0) {
            result = new TopicListPageBean();
            result.msg = response.errorMessage;
            result.errortype = response.errorCode;
        } else {
            String resultStr = StreamUtils.readText(response.stream);
            try {
                result = new Gson().fromJson(resultStr, TopicListPageBean.class);
            } catch (Exception e) {
            }
            if (result == null) {
                result = new TopicListPageBean();
                result.errortype = 101;
                result.msg = "获取数据失败！";
            }
        }
        return result;
    }

    /**
     * 获取版块分类的话题列表
     */
    public TopicListPageBean loadForumTopicsFiltered(int pid,int forumid,int type ,int p,int pagesize,int total){
        // Forwards to loadAreaTopics with areaid and cateid fixed at 0, so it uses that method's
        // endpoint and error handling.
        return loadAreaTopics(pid, forumid, type, 0, 0, p, pagesize, total);
    }

    /**
     * 获取我的提问查询的话题列表
     */
    public MyQuestioinTopicPageBean loadMyQuestionTopics(int uid ,int type ,int p,int pagesize,int total){
        // Parses into MyQuestioinTopicPageBean rather than TopicListPageBean; uid and type are
        // sent as given.
        MyQuestioinTopicPageBean result = null;
        StringBuilder sb=new StringBuilder();
        sb.append("uid=").append(uid).append("&type=").append(type).append("&p=").append(p)
                .append("&pagesize=").append(pagesize).append("&total=").append(total);
        HttpClient response=HttpClient.get(this.context, ApiUrls.bbsListMyScoreUrl,sb.toString());
        if (response.errorCode > 0) {
            result = new MyQuestioinTopicPageBean();
            result.msg = response.errorMessage;
            result.errortype = response.errorCode;
        } else {
            String resultStr = StreamUtils.readText(response.stream);
            try {
                result = new Gson().fromJson(resultStr, MyQuestioinTopicPageBean.class);
            }catch (Error e) {
                e.printStackTrace();
                result = null;
            } catch (Exception e) {
            }
            if (result == null) {
                result = new MyQuestioinTopicPageBean();
                result.errortype = 101;
                result.msg = "获取数据失败！";
            }
        }
        return result;
    }

    /**
     * 获取我的话题列表
     */
    public TopicListPageBean loadUserTopics(int uid,int type,int flag ,int p,int pagesize,int total){
        // Sends uid, flag and type with the paging fields to bbsListMyUrl, and handles Error
        // during parsing the same way as loadMyQuestionTopics.
        TopicListPageBean result = null;
        StringBuilder sb=new StringBuilder();
        sb.append("uid=").append(uid).append("&flag=").append(flag).append("&type=").append(type).append("&p=").append(p)
                .append("&pagesize=").append(pagesize).append("&total=").append(total);
        HttpClient response=HttpClient.get(this.context, ApiUrls.bbsListMyUrl,sb.toString());
        if (response.errorCode > 0) {
            result = new TopicListPageBean();
            result.msg = response.errorMessage;
            result.errortype = response.errorCode;
        } else {
            String resultStr = StreamUtils.readText(response.stream);
            try {
                result = new Gson().fromJson(resultStr, TopicListPageBean.class);
            }catch (Error e) {
                e.printStackTrace();
                result = null;
            } catch (Exception e) {
            }
            if (result == null) {
                result = new TopicListPageBean();
                result.errortype = 101;
                result.msg = "获取数据失败！";
            }
        }
        return result;
    }

}
