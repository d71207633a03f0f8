/*
 * Closes the share screen when the cancel button is pressed, without sharing anything.
 */
package com.solrano.share;

import android.view.View;

class CancelListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    CancelListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {//取消
        activity.finish();
    }

}
