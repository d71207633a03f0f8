/*
 * Reports a share to the sign server with a GET through HttpClient and returns a message for the
 * caller: the mapped error text when the request fails, otherwise the label from the JSON reply.
 */
package com.solrano.share.message;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.share.model.ShareTag;

public class ShareRequest extends ShareMessages {

    private Context context;

    public ShareRequest(Context context) {
        super();
        this.context = context;
    }

    public String submitShare(int type, String title, String url) {
        String json = null;

        String result = null;

        // Title and URL are URL-encoded so that spaces or ampersands in them cannot break the
        // query string; the type is appended as a plain integer.
        HttpClient response = HttpClient.get(context, "http://sign.example/AKeySign/shareadd.aspx",

                "typeid=" + type +
                        "&title=" + HttpClient.urlEncode(title) + "&url=" + HttpClient.urlEncode(url));
        // A positive error code goes through getMessage, so a code outside 1 to 8 gives an empty
        // string.
        if (response.errorCode > 0) {
            result = getMessage(response.errorCode);
        } else {
            json = StreamUtils.readText(response.stream);
            ShareTag shareTag = null;
            // If parsing fails, shareTag stays null and the method returns null.
            try {
                Gson gson = new Gson();
                shareTag = gson.fromJson(json, ShareTag.class);
            } catch (Exception e) {
            }
            if (shareTag != null) {
                // The value field is set to 101 whatever the server sent. An empty label is
                // replaced by a fixed failure text, so a parsed reply always yields a non-empty
                // message.
                shareTag.value = 101;
                if (TextUtils.isEmpty(shareTag.label))
                    shareTag.label = "获取更新数据失败！";
                result = shareTag.label;
            }

        }
        return result;

    }

}
