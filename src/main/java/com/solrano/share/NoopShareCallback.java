/*
 * Callback that shareTo hands to each ShareUrlTask; it ignores the returned string, so the
 * report's result is dropped.
 */
package com.solrano.share;

import com.solrano.share.task.ShareUrlCallback;

class NoopShareCallback implements ShareUrlCallback {
    final ShareActivity activity;

    NoopShareCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareUrl(String s) {

    }

}
