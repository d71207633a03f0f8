/*
 * Fetches one page of the home tools list by sending page and pagesize through BaseApi.execute.
 */
package com.solrano.romload.information.lxtc.net.api;

import java.util.HashMap;

import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;

public class HomeToolApi extends BaseApi {

    /**
     * 首页必备工具列表的请求接口 参数：页码，和页码的数量 返回值：必备工具列表集合
     **/
    public HttpResult fetchHomeTools(String page, String pagezie) throws ServerException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", page);
        // The argument named pagezie goes out under the key pagesize, the same key the article
        // list uses.
        params.put("pagesize", pagezie);
        return execute("http://romsite.example/client/json/hometoollist.aspx", params);

    }

}
