/*
 * Copies a forum-markup link for the topic to the clipboard, with the topic id as the target and
 * the topic title as the text, then shows a toast and closes the screen.
 */
package com.solrano.share;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;

import com.solrano.download.manager.util.UiUtil;

class CopyUbbListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    CopyUbbListener(ShareActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View v) {// 复制UBB代码
        if (activity.shareData != null && activity.shareData.topic != null) {
            // Example: topicid 42 and title Hello give (url=bto:42)Hello(/url).
            StringBuffer url = new StringBuffer(
                    "(url=bto:");
            url.append(activity.shareData.topic.topicid).append(")")
                    .append(activity.shareData.topic.title).append("(/url)");
            ClipboardManager cm = (ClipboardManager) activity
                    .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            // With no clipboard service there is no copy and no toast, and the screen stays open.
            if (cm != null) {
                ClipData myClip = ClipData.newPlainText("手机高手分享", url.toString());
                cm.setPrimaryClip(myClip);
                UiUtil.showToast(activity, "已复制到剪贴板");

                activity.finish();
            }
        }
    }

}
