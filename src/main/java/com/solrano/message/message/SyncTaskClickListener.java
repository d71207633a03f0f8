/*
 * Starts a MessageDetailTask in mode 0 with the single argument 0 on each click; repeated clicks
 * start separate tasks.
 */
package com.solrano.message.message;

import android.view.View;

class SyncTaskClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;

    SyncTaskClickListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new MessageDetailTask(activity, 0).execute(new Integer[]{0});
    }
}
