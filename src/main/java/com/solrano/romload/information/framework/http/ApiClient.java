/*
 * Builds and sends HTTP GET requests. getWithParams turns a map into a UTF-8 encoded query string,
 * appends the device and app parameters from buildCommonParams, and passes the URL to get. get
 * wraps it in an HttpGet and runs it through the inherited execute. The common parameters are read
 * from AppInfo, SoftInfo and AppConfig at call time, so they reflect what MyApplication and other
 * code have stored there. Client creation comes from createClient, which delegates to
 * HttpClientFactory.
 */
package com.solrano.romload.information.framework.http;

import android.text.Html;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

import com.solrano.common.app.AppInfo;
import com.solrano.common.soft.SoftInfo;
import com.solrano.common.config.AppConfig;
import com.solrano.romload.information.framework.error.DataException;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.romload.information.framework.util.DebugLog;
import com.solrano.wallpaper.information.framework.http.HttpResult;

public class ApiClient extends BaseHttpClient {
    /**
     * 构建公共参数列表
     */
    public static String buildCommonParams() {
        String phontename = urlEncode(AppInfo.phoneName);
        String phonevs = urlEncode(AppInfo.phoneVersion);
        String phonevsno = urlEncode(AppInfo.phoneVersionNo);
        String keyvalue = urlEncode(SoftInfo.getKeyValue());
        String imei = urlEncode(AppInfo.getImei());
        String channelkey = urlEncode(SoftInfo.getChannelKey());
        String lxt = AppConfig.appType;

        // Every fragment starts with "&", so the result is meant to follow an existing query. With
        // an empty params map, getWithParams produces "url?&imei=...".
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("&imei=").append(imei);
        urlBuilder.append("&phonename=").append(phontename);
        urlBuilder.append("&phonevs=").append(phonevs);
        urlBuilder.append("&phonevsno=").append(phonevsno);
        urlBuilder.append("&keyvalue=").append(keyvalue);
        urlBuilder.append("&channelkey=").append(channelkey);
        // softvs, flatid, lxt and softid are appended without urlEncode, unlike the values encoded
        // above.
        urlBuilder.append("&softvs=").append(SoftInfo.getSoftVersion());
        urlBuilder.append("&flatid=" + "1");
        urlBuilder.append("&lxt=").append(lxt);

        String softId = SoftInfo.getSoftId();
        // softid is added only when SoftInfo has a non-empty id; MyApplication sets it to "12" at
        // startup.
        if (!TextUtils.isEmpty(softId))
            urlBuilder.append("&softid=" + softId);

        // Html.fromHtml decodes entities such as "&amp;" and returns plain text; the joined query
        // is passed through it before use.
        String url = Html.fromHtml(urlBuilder.toString()).toString();
        return url;
    }

    /**
     * 对参数进行URL编码
     */
    public static String urlEncode(String param) {
        // Null or empty input becomes "" rather than the text "null". The one-argument
        // URLEncoder.encode uses the platform default charset, while getWithParams names UTF-8
        // explicitly.
        return TextUtils.isEmpty(param) ? "" : URLEncoder.encode(param);
    }

    /**
     * 发送 get 请求
     */
    public HttpResult get(String url) throws ServerException, DataException {
        // Prints the full URL, common parameters included, to standard output before sending.
        System.out.println("HttpGetURL = " + url);
        HttpUriRequest request = new HttpGet(url);
        return execute(request);
    }

    /**
     * 发送 GET 请求(链接带参数)
     */
    public HttpResult getWithParams(String url, HashMap<String, String> params)
            throws ServerException, DataException {

        StringBuffer buffer = new StringBuffer();
        buffer.append(url).append("?");
        boolean first = true;
        // HashMap iteration order is unspecified, so the order of pairs in the URL can differ
        // between calls. first suppresses the "&" before the first pair, so {a=1, b=2} gives
        // "?a=1&b=2".
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!first) {
                buffer.append("&");
            } else {
                first = false;
            }
            try {
                buffer.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                buffer.append("=");
                String value = param.getValue();
                // A null value is sent as an empty value ("key=") and logged through DebugLog
                // instead of failing the request.
                if (value == null) {
                    value = "";
                    DebugLog.e("Key - value is null ------" + param.getKey());
                }
                buffer.append(URLEncoder
                        .encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // The JVM is required to support UTF-8, so this branch is not expected to run. It
                // is mapped to ServerException to match the exceptions get declares.
                throw new ServerException(e);
            }

        }
        // Common parameters go last, and their leading "&" joins them to the encoded pairs.
        buffer.append(buildCommonParams());
        return get(buffer.toString());
    }

    @Override
    protected DefaultHttpClient createClient(int connTimeout, int soTimeout,
            int requestTimeout) {
        // Called by BaseHttpClient.execute for each request with 60 seconds for every timeout.
        return HttpClientFactory.createClient(connTimeout, soTimeout, requestTimeout);
    }
}
