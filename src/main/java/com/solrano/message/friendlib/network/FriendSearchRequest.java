/*
 * Runs a keyword friend search on the server and returns one page of results as a
 * FriendSearchPageBean, without writing anything locally.
 */
package com.solrano.message.friendlib.network;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.message.friendlib.pagebean.FriendSearchPageBean;

public class FriendSearchRequest
{
    private Context context;

    public FriendSearchRequest(Context context) {
        this.context = context;
    }

    public FriendSearchPageBean searchFriends(String keyword, int page,
            int pagesize, int total) {
        FriendSearchPageBean result = null;
        StringBuilder sb = new StringBuilder();
        // The keyword is URL-encoded. page, pagesize and total are sent as given, so the caller
        // keeps all paging state.
        sb.append("searchword=").append(HttpClient.urlEncode(keyword));
        sb.append("&p=").append(page);
        sb.append("&pagesize=").append(pagesize);
        sb.append("&total=").append(total);
        HttpClient httpClient = HttpClient
                .get(context, "http://c.service.example/cfriend/search.aspx",
                        sb.toString());
        // A transport error copies the client's code and message. A parse exception is swallowed
        // and, like a body that yields null, becomes errortype 101 with a fixed message.
        if (httpClient.errorCode > 0) {
            result = new FriendSearchPageBean();
            result.errortype = httpClient.errorCode;
            result.msg = httpClient.errorMessage;
        } else {
            String bodyJson = StreamUtils.readText(httpClient.stream);
            try {
                result = new Gson().fromJson(bodyJson,
                        FriendSearchPageBean.class);
            } catch (Exception e) {
            }
            if (result == null) {
                result = new FriendSearchPageBean();
                result.errortype = 101;
                result.msg = "获取数据失败！";
            }
        }
        return result;
    }

}
