/*
 * Closes the share screen when the header view is tapped; ShareActivity attaches it only if that
 * view exists.
 */
package com.solrano.share;

import android.view.View;

class HeadFinishListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    HeadFinishListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {//头部
        activity.finish();
    }

}
