package com.solrano.message.message;

import com.solrano.message.view.DismissCallback;

/**
 * Finishes the detail activity when the sync tip closes.
 */
class RelateFinishCallback implements DismissCallback {
    final RelateRunnable2 runnable;
    RelateFinishCallback(RelateRunnable2 runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onDismissed() {
        runnable.receiver.activity.finish();
    }

}
