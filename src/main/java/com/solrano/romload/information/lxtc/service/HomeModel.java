/*
 * Loads one page of home tools: it checks the network, fetches through HomeToolApi, extracts the
 * body with the inherited parseResponse and converts it to a HometList with Gson.
 */
package com.solrano.romload.information.lxtc.service;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrano.romload.information.framework.bean.HometList;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;
import com.solrano.romload.information.framework.model.ResponseParser;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.net.api.HomeToolApi;

public class HomeModel extends ResponseParser {

    /**
     * Only passed to CommonUtils.isNetworkAvailable.
     */
    private Activity activity;

    public HomeModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * 首页ROm的必备接口 参数：页码page、一页的数量 pagesize 返回值： 必备工具的集合列表
     **/
    public HometList loadHomeTools(String page, String pagesize) throws ServerException {
        // With no network this stays empty and the fetch is skipped.
        String response = "";
        if (CommonUtils.isNetworkAvailable(activity)) {
            HttpResult result = new HomeToolApi().fetchHomeTools(page, pagesize);
            response = parseResponse(result);
        }
        System.out.println(response);
        if (TextUtils.isEmpty(response)) {
        }
        // Parse failures are not caught here, so a malformed body propagates as Gson's exception.
        // A ServerException from the request likewise passes up to the caller.
        Gson gson = new Gson();
        return gson.fromJson(response, HometList.class);
    }

}
