/*
 * Requests one page of the ROM archive list, filtered by phone, file class and system class and
 * ordered by sort, through BaseApi.execute.
 */
package com.solrano.romload.information.lxtc.net.api;

import java.util.HashMap;

import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;

public class RomListApi extends BaseApi {

    /**
     * Rom归档列表的接口 参数： 标识fromurl,手机id pid 文件的分类 classid,
     * 系统的分类 sysid 排序的方式 sort 请求的页码page 页码的数量 pagesize
     * 返回值：rom的信息集合
     **/
    public HttpResult fetchRomList(String pid, String classid, String sysid, String sort, String page, String pagesize,
            String frommark) throws ServerException {
        HashMap<String, String> params = new HashMap<String, String>();
        // Some server keys differ from the argument names: page goes out as p and frommark as
        // fromurl. pid keeps its own name here, whereas the search request sends the phone id as
        // phoneid.
        params.put("pid", pid);
        params.put("classid", classid);
        params.put("sysid", sysid);
        params.put("sort", sort);
        params.put("p", page);
        params.put("pagesize", pagesize);
        params.put("fromurl", frommark);
        return execute("http://romsite.example/client/json/romlist.aspx", params);
    }

}
