/*
 * Shares into the in-app web view: after a login check it passes the login token and the share
 * title, summary and target URL to the web view activity, then records the share as type 6 through
 * the activity's shareTo.
 */
package com.solrano.share;

import android.content.Intent;
import android.view.View;

import com.solrano.login.utils.LoginHelper;
import com.solrano.webview.WebViewAct;

class CommunityShareListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    CommunityShareListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginHelper helper = new LoginHelper(activity);
        // Nothing happens unless the login check passes.
        if (helper.checkLogin(1)) {
            try {
                String lxt = helper.getToken();
                Intent intent = new Intent(activity.getApplicationContext(),
                        WebViewAct.class);
                intent.putExtra("lxt", lxt);
                intent.putExtra("title", activity.shareData.title);
                intent.putExtra("text", activity.shareData.summary);
                // The target URL is sent under both the targetUrl and url keys.
                intent.putExtra("targetUrl", activity.shareData.targetUrl);
                intent.putExtra("url", activity.shareData.targetUrl);
                intent.putExtra("flag", 1);
                // NEW_TASK is needed because the launch goes through the application context
                // rather than the activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.getApplicationContext().startActivity(intent);
                activity.shareTo(6);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
