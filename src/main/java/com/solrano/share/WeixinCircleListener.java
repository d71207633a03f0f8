/*
 * Shares the page to the WeChat friend circle (second argument true) and records type 3; failures,
 * including a null manager, are silently ignored.
 */
package com.solrano.share;

import android.view.View;

class WeixinCircleListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    WeixinCircleListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {// 微信朋友圈

        try {
            activity.weixinApi.shareWebpage(activity.shareData, true);
            activity.shareTo(3);
        } catch (Exception e) {
        }
    }

}
