/*
 * Opens the current forum topic outside the app: builds a detail URL from the topic id and forum
 * id, launches it with an ACTION_VIEW intent when some activity can handle it and closes the share
 * screen; otherwise it shows a short failure toast.
 */
package com.solrano.share;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.solrano.common.util.IntentUtils;

class BrowseListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    BrowseListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {// 跳转到浏览器

        // Nothing happens without a topic, since both query values come from it.
        if (activity.shareData != null && activity.shareData.topic != null) {
            StringBuffer url = new StringBuffer(
                    "http://forum.example/bbs_detail.aspx?");
            url.append("topicid").append("=")
                    .append(activity.shareData.topic.topicid).append("&")
                    .append("forumid").append("=")
                    .append(activity.shareData.topic.forumid);

            Uri uri = Uri.parse(url.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Checked first so startActivity is never called without a handler; on failure the
            // screen stays open.
            if (IntentUtils.canResolve(activity, intent)) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity.getApplicationContext(), "跳浏览器失败", Toast.LENGTH_SHORT)
                        .show();
            }

        }
    }

}
