/*
 * Copies the topic's detail-page URL to the clipboard as plain text, confirms with a toast and
 * closes the share screen.
 */
package com.solrano.share;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;

import com.solrano.download.manager.util.UiUtil;

class CopyLinkListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    CopyLinkListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * ClipData and this ClipboardManager need Honeycomb or later; these annotations silence the
     * lint check for newer APIs.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View v) {// 复制链接

        if (activity.shareData != null && activity.shareData.topic != null) {
            StringBuffer url = new StringBuffer(
                    "http://forum.example/bbs_detail.aspx?");
            url.append("topicid").append("=")
                    .append(activity.shareData.topic.topicid).append("&")
                    .append("forumid").append("=")
                    .append(activity.shareData.topic.forumid);

            ClipboardManager cm = (ClipboardManager) activity
                    .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            // With no clipboard service the click does nothing: no copy, no toast, and the screen
            // stays open.
            if (cm != null) {
                ClipData myClip = ClipData.newPlainText("手机高手分享", url.toString());
                cm.setPrimaryClip(myClip);
                UiUtil.showToast(activity, "已复制到剪贴板");

                activity.finish();
            }
        }
    }

}
