/*
 * Runs a ROM keyword search: when online it calls SearchApi with the phone id, key and paging
 * values, extracts the body with the inherited parseResponse and parses it into a RomSearchList
 * with Gson.
 */
package com.solrano.romload.information.lxtc.service;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrano.romload.information.framework.bean.RomSearchList;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;
import com.solrano.romload.information.framework.model.ResponseParser;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.net.api.SearchApi;

/**
 * 搜索的model层
 **/
public class RomSearchModel extends ResponseParser {

    private Activity activity;

    public RomSearchModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * 搜索接口 参数：手机的id phoneid, 搜索的关键字 key,请求的页码page , 一页的数量 pagesize， 返回值：搜索的
     * 集合 RomSearchList
     **/
    public RomSearchList searchRoms(String pid, String key, String page, String pagesize) throws ServerException {
        // Empty when offline; the request is then skipped and this text is passed to Gson.
        String response = "";
        if (CommonUtils.isNetworkAvailable(activity)) {
            HttpResult result = new SearchApi().fetchSearchList(pid, key, page, pagesize);
            response = parseResponse(result);
        }
        System.out.println(response);
        if (TextUtils.isEmpty(response)) {
        }
        RomSearchList bean = null;
        // Parse exceptions are caught and dropped, so a null result is the only sign of a bad
        // body. A ServerException from the request is not caught and still reaches the caller.
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(response, RomSearchList.class);
        } catch (Exception ex) {
        }
        return bean;
    }

}
