/*
 * Sends a ROM keyword search for one page of results through BaseApi.execute.
 */
package com.solrano.romload.information.lxtc.net.api;

import java.util.HashMap;

import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;

public class SearchApi extends BaseApi {

    /**
     * 搜索的请求接口 参数： 手机id phoneid, 搜索的关键字 key, 请求的页码page 一页显示的数量pagesize 返回值：
     * 和关键字相关的集合
     **/
    public HttpResult fetchSearchList(String pid, String key, String page, String pagesize) throws ServerException {
        HashMap<String, String> params = new HashMap<String, String>();
        // The pid argument goes out under phoneid, while the other three keys match their argument
        // names, as in the article search.
        params.put("phoneid", pid);
        params.put("key", key);
        params.put("page", page);
        params.put("pagesize", pagesize);
        return execute("http://romsite.example/client/json/searchlist.aspx", params);
    }

}
