/*
 * Sends the share data through the Qzone manager and records share type 5; skipped if the manager
 * was never built, and any exception is swallowed.
 */
package com.solrano.share;

import android.view.View;

class QzoneShareListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    QzoneShareListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // QQ空间

        if (activity.qzoneShare != null) {

            try {
                activity.qzoneShare.share(activity.shareData);
                activity.shareTo(5);
            } catch (Exception e) {
            }
        }

    }

}
