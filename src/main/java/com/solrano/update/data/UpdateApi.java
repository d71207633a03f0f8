/*
 * Sends HTTP requests to the update server and turns the replies into BaseJsonBean subclasses.
 * doRequest builds the URL and parameter string and wraps the HttpClient outcome in a CResult.
 * handleResult parses the JSON into the caller's bean type or fills in an error, and requestJson
 * joins the two and settles errortype. checkUpdate builds the update query and returns the bean,
 * or null when parsing yields nothing or an exception is caught.
 */
package com.solrano.update.data;

import com.solrano.common.bean.CResult;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.JsonUtils;
import com.solrano.common.util.StreamUtils;
import com.solrano.update.bean.BaseJsonBean;
import com.solrano.update.bean.SoftUpdateJsonBean;

import java.io.IOException;

/**
 * 更新接口数据类
 * 
 */
public class UpdateApi {

    /**
     * This fixed value is sent as the Screenwidth parameter on every request.
     */
    public static int getScreenWidth() {
        return 50;
    }

    // 网络请求基本方法
    private static CResult doRequest(String url, String params, String Method) {
        String urlseg = "http://c.example/clogin/" + url;
        if (url.startsWith("http://")) {
            urlseg = url;
        }
        int scrwidth = getScreenWidth();
        String param = "";
        // Screenwidth is always added: "a=1" becomes "a=1&Screenwidth=50", and an empty string
        // becomes "Screenwidth=50".
        if (params.length() >= 1) {
            param = params + "&Screenwidth=" + scrwidth;
        } else {
            param = "Screenwidth=" + scrwidth;
        }
        long starttime = System.currentTimeMillis();
        HttpClient client;
        // == compares references, so only the same string object as the literal "get" selects GET;
        // requestJson passes that literal, and anything else sends a POST.
        if (Method == "get") {
            client = HttpClient.get(null, urlseg, param);
        } else {
            client = HttpClient.post(null, urlseg, param);
        }
        CResult cresult = new CResult();
        cresult.mIsError = client.error;
        cresult.mHaveNet = client.networkAvailable;
        cresult.mErrorMsg = client.errorMessage;
        if (!cresult.mIsError) {
            // The body is read only when the client reports no error; otherwise mResultJson keeps
            // whatever value CResult starts with.
            String response = StreamUtils.readText(client.stream);
            try {
                client.stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (response == null || response.length() <= 0) {
                response = "";
            }
            cresult.mResultJson = response;
        }
        return cresult;
    }
 

    @SuppressWarnings("unchecked")
    private static <T extends BaseJsonBean> T handleResult(CResult cresult, T t) {
        if (t == null) {
            return null;
        }
        if (cresult == null) {
            t.msg = "抱歉,暂未获取任何数据.";
            t.result = 0;
            t.errortype = 1;
            return t;
        }
        if (cresult.mIsError) {
            t.msg = cresult.mResultmsg;
            t.result = 0;
            t.errortype = 1;
            return t;
        }
        String responce = cresult.mResultJson;
        if (responce == null || responce.length() <= 0) {
            t.msg = "抱歉,暂未获取任何数据.";
            t.result = 0;
            t.errortype = 1;
            return t;
        }
         
        T t2 = (T) JsonUtils.fromJson(responce, t.getClass()); 
        if (t2 == null) {
            return null;
        }
        // A reply with result 0 and an empty msg counts as success, so result becomes 1 and
        // errortype 0.
        if (t2.result == 0) {
            if (t2.msg.length() <= 0) {
                t2.result=1;
                t2.errortype=0;
            }
        }
        return t2;
    }

    public static <T extends BaseJsonBean> T requestJson(String url,
            String params, T t) { 
        CResult cresult = doRequest(url, params, "get");
        T t2 = handleResult(cresult, t);
        if (t2 == null) {
            return null;
        }

        // Recomputes errortype from result and overrides what handleResult set: any nonzero result
        // counts as success.
        t2.errortype = t2.result == 0 ? 1 : 0;

        // On a transport error the message comes from mErrorMsg and replaces the mResultmsg that
        // handleResult set.
        if (cresult.mIsError) {
            t2.result = 0;
            t2.msg = cresult.mErrorMsg;
        }

        return t2;
    }

    /**
     * 检查软件更新
     */
    public static SoftUpdateJsonBean checkUpdate(int sid,int version,String scode,int force,String cd) {
        SoftUpdateJsonBean result = null;
        try {
            StringBuilder nurl = new StringBuilder();
            // Example: version 3 and sid 856 give "version=3&sid=856&force=...&cd=...&scode=...",
            // with the values appended as they are and no encoding.
            nurl.append("version=").append(version).append("&sid=").append(sid);
            nurl.append("&force=").append(force).append("&cd=").append(cd); 
            nurl.append("&scode=").append(scode); 
            result = new SoftUpdateJsonBean();
            result = requestJson("http://clienterror.example/update.aspx",
                    nurl.toString(), result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    
}
