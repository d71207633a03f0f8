/*
 * Posts user feedback text to the server and reports the outcome as a BasePageBean, without
 * writing anything locally.
 */
package com.solrano.message.friendlib.network;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.message.friendlib.pagebean.BasePageBean;

public class FeedbackRequest
{
    private Context context;

    public FeedbackRequest(Context context) {
        this.context = context;
    }

    public BasePageBean submitFeedback(String content) {
        BasePageBean result = null;
        StringBuilder sb = new StringBuilder();
        // The text is URL-encoded so that spaces, ampersands and non-ASCII characters survive the
        // query string; pvsid is sent as a fixed 70 on each call.
        sb.append("cont=").append(HttpClient.urlEncode(content));
        sb.append("&pvsid=70");
        HttpClient httpClient = HttpClient.get(this.context,
                "http://c.service.example/clogin/lxnote.aspx", sb.toString());
        // A transport error returns the client's code and message. A body that fails to parse, or
        // parses to null, becomes errortype 101 with a fixed message.
        if (httpClient.errorCode > 0) {
            result = new BasePageBean();
            result.errortype = httpClient.errorCode;
            result.msg = httpClient.errorMessage;
        } else {
            String bodyJson = StreamUtils.readText(httpClient.stream);
            try {
                result = new Gson().fromJson(bodyJson, BasePageBean.class);
            } catch (Exception e) {
            }
            if (result == null) {
                result = new BasePageBean();
                result.errortype = 101;
                result.msg = "提交意见失败！";
            }
        }
        return result;
    }
}
