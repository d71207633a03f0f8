package com.solrano.share;

import com.solrano.share.task.ShareUrlCallback;

/**
 * The server reply to a share report is ignored.
 */
class NoopShareCallback implements ShareUrlCallback {
    final ShareActivity activity;

    NoopShareCallback(ShareActivity shareactivity) {
        activity = shareactivity;
    }

    @Override
    public void onShareUrl(String s) {

    }

}
