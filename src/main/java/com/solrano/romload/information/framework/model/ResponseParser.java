package com.solrano.romload.information.framework.model;

import com.solrano.romload.information.framework.error.ServerCodeException;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;
import com.solrano.romload.information.framework.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
    public String parseResponse(HttpResult result) throws ServerException {
        // Non-success status codes throw before the body is examined.
        if (!result.isSuccess()) {
            DebugLog.d("statusCode = " + result.getStatusCode());
            throw new ServerException(result.getStatusCode());
        }

        try {
            // Checks errortype; a non-"0" errortype propagates as ServerCodeException, and an
            // unparsable body or an error reply missing its fields as ServerException.
            parseJson(result.getBody());
        } catch (JSONException e) { 
            e.printStackTrace();
            throw new ServerException(e);
        }
        return result.getBody();
    }

    // 构建 Json对象 并验证 errortype 字段
    public JSONObject parseJson(String str) throws ServerCodeException,
            JSONException {
        JSONObject json = new JSONObject(str);
        // 如果errortype不为"0"，则抛出异常
        if (json.get("errortype").equals("0")) {

            return json;
        }
        throw new ServerCodeException(json.getString("errorCode"),
        		json.getString("errorMsg"));
    }
}
