/*
 * Sends a new personal signature to the server and, on success, stores the signature the server
 * returns in the local profile table.
 */
package com.solrano.message.friendlib.network;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.message.friendlib.dao.MyInfoDao;
import com.solrano.message.friendlib.pagebean.EditSignNamePageBean;

public class SignNameRequest
{
    private Context context;

    public SignNameRequest(Context context) {
        this.context = context;
    }

    public EditSignNamePageBean editSignName(int uid, String content) {
        EditSignNamePageBean result = null;
        StringBuilder sb = new StringBuilder();
        // content is URL-encoded. uid is not sent; it only picks the local row to update.
        sb.append("content=").append(HttpClient.urlEncode(content));
        HttpClient httpClient = HttpClient.get(this.context,
                "http://c.service.example/cfriend/editsignname.aspx", sb.toString());
        // A transport error returns the client's code and message. A parse failure or null body
        // gives errortype 101 with a fixed message, and in both cases nothing is written locally.
        if (httpClient.errorCode > 0) {
            result = new EditSignNamePageBean();
            result.errortype = httpClient.errorCode;
            result.msg = httpClient.errorMessage;
        } else {
            String bodyJson = StreamUtils.readText(httpClient.stream);
            try {
                result = new Gson().fromJson(bodyJson,
                        EditSignNamePageBean.class);
            } catch (Exception e) {
            }
            if (result == null) {
                result = new EditSignNamePageBean();
                result.errortype = 101;
                result.msg = "修改个性签名失败！";
            } else if (result.errortype == 0) {
                new MyInfoDao(this.context).updateSignName(uid, result.signname);
            }
        }
        return result;
    }
}
