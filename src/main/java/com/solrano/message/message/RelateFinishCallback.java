/*
 * When the dialog it is attached to is dismissed, finishes the activity reached through the
 * DetailRelateRunnable's receiver.
 */
package com.solrano.message.message;

import com.solrano.message.view.DismissCallback;

class RelateFinishCallback implements DismissCallback {
    final DetailRelateRunnable runnable;
    RelateFinishCallback(DetailRelateRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onDismissed() {
        runnable.receiver.activity.finish();
    }

}
