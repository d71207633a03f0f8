/*
 * Shares through the Weibo manager and records share type 1; a null manager or any failure is
 * swallowed, and then nothing is recorded.
 */
package com.solrano.share;

import android.view.View;

class SinaWeiboShareListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    SinaWeiboShareListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {// 新浪微博
        try {
            activity.weiboHandler.share(activity.shareData);
            activity.shareTo(1);
        } catch (Exception e) {
        }

    }

}
