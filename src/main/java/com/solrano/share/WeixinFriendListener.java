/*
 * Shares the page to a single WeChat friend (second argument false) and records type 2; failures,
 * including a null manager, are silently ignored.
 */
package com.solrano.share;

import android.view.View;

class WeixinFriendListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    WeixinFriendListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {// 微信好友

        try {
            activity.weixinApi.shareWebpage(activity.shareData, false);
            activity.shareTo(2);
        } catch (Exception e) {
        }

    }

}
