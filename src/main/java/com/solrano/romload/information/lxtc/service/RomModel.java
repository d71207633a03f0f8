/*
 * Service layer for a ROM's detail page: posting a comment, loading a page of comments and loading
 * the ROM detail. Each method checks connectivity, calls RomApi only when online, extracts the
 * body with the inherited parseResponse, then parses it with Gson into that call's bean. They
 * differ in error handling: submitComment lets parse exceptions propagate, while loadComments and
 * loadRomDetail catch them and return null.
 */
package com.solrano.romload.information.lxtc.service;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.solrano.romload.information.framework.bean.BasePageBean;
import com.solrano.romload.information.framework.bean.RomDetail;
import com.solrano.romload.information.framework.bean.TopicEntityList;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;
import com.solrano.romload.information.framework.model.ResponseParser;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.net.api.RomApi;

public class RomModel extends ResponseParser {

    /**
     * Used only for the network availability check.
     */
    private Activity activity;

    public RomModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * 提交评论接口 参数：score, content, infoid, parentid 返回值： 提交的结果
     **/
    public BasePageBean submitComment(String score, String content, String infoid, String parentid)
            throws ServerException {
        String response = "";
        if (CommonUtils.isNetworkAvailable(activity)) {
            HttpResult result = new RomApi().addComment(score, content, infoid, parentid);
            response = parseResponse(result);
        }
        System.out.println(response);
        if (TextUtils.isEmpty(response)) {
        }
        // Not wrapped in a try, so a malformed response throws to the caller instead of returning
        // null.
        Gson gson = new Gson();
        return gson.fromJson(response, BasePageBean.class);
    }

    /**
     * 评论列表接口 参数：数据的id（也就是collectionid） id 当前请求的页码page 返回值： 评论实体的集合
     **/
    public TopicEntityList loadComments(String collstionid, String page) throws ServerException {
        String response = "";
        if (CommonUtils.isNetworkAvailable(activity)) {
            HttpResult result = new RomApi().fetchCommentList(collstionid, page);
            response = parseResponse(result);
        }
        System.out.println(response);
        if (!TextUtils.isEmpty(response)) {
        }
        TopicEntityList topicEntity = null;
        // Parse exceptions are discarded, which leaves topicEntity null.
        try {
            Gson gson = new Gson();
            topicEntity = gson.fromJson(response, TopicEntityList.class);
        } catch (Exception ex) {
        }
        return topicEntity;
    }

    /**
     * rom详情的请求接口 参数： rom的id 返回值： rom的详情信息
     **/
    public RomDetail loadRomDetail(String romid) throws ServerException {
        String response = "";
        if (CommonUtils.isNetworkAvailable(activity)) {
            HttpResult result = new RomApi().fetchRomDetail(romid);
            // Logs the requested id and the raw result at verbose level under the tag ceshi before
            // the body is extracted.
            Log.v("ceshi", "RomDetailModel:" + romid + "---httpResult" + result.toString());
            response = parseResponse(result);
        }
        System.out.println(response);
        if (TextUtils.isEmpty(response)) {
        }
        RomDetail bean = null;
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(response, RomDetail.class);
        } catch (Exception ex) {
            // The message's value is discarded, so a parse failure leaves bean null with nothing
            // logged.
            ex.getMessage();
        }
        return bean;
    }

}
