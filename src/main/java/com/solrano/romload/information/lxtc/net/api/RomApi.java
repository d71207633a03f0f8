/*
 * Groups three ROM requests: the detail for one ROM id, a page of comments for a topic, and
 * posting a comment. Each builds its own parameter map and passes it through BaseApi.execute,
 * returning the raw HttpResult for the service layer to parse.
 */
package com.solrano.romload.information.lxtc.net.api;

import java.util.HashMap;

import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;

public class RomApi extends BaseApi {

    /**
     * Rom详情的请求接口 参数：rom的id 返回值： rom的详细信息
     **/
    public HttpResult fetchRomDetail(String romid) throws ServerException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("romid", romid);
        return execute("http://romsite.example/client/json/romdetail.aspx", params);

    }

    /**
     * rom评论列表的请求接口 参数：collection的id，以及当前评论的页数 返回值：评论的集合
     **/
    public HttpResult fetchCommentList(String collstionid, String page) throws ServerException {
        HashMap<String, String> params = new HashMap<String, String>();
        // The collection id is sent as topicid and the page as p rather than page, unlike the
        // article and tool lists.
        params.put("topicid", collstionid);
        params.put("p", page);
        return execute("http://romsite.example/client/json/CommentList.aspx", params);
    }

    /**
     * 提交评论接口 参数：score, content, infoid, parentid
     */
    public HttpResult addComment(String score, String content, String infoid, String parentid) throws ServerException {
        // Posting goes through the same getWithParams call as the read requests, so score,
        // content, infoid and parentid all travel as request parameters.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("score", score);
        params.put("content", content);
        params.put("infoid", infoid);
        params.put("parentid", parentid);
        return execute("http://romsite.example/client/json/AddComment.aspx", params);
    }
}
