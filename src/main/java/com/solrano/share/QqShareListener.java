/*
 * Sends the share data through the QQ manager and records share type 4; skipped if the manager was
 * never built, and any exception is swallowed.
 */
package com.solrano.share;

import android.view.View;

class QqShareListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    QqShareListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // QQ

        if (activity.qqShare != null) {

            try {
                activity.qqShare.share(activity.shareData);
                activity.shareTo(4);
            } catch (Exception e) {
            }
        }
    }

}
