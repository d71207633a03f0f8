/*
 * Runs when the send-result dialog closes: re-enables the sign button if present and finishes the
 * activity.
 */
package com.solrano.message.group;

import com.solrano.message.view.DismissCallback;

class SendRequestDismissListener implements DismissCallback {
    final SendRequestTask task;

    SendRequestDismissListener(SendRequestTask task) {
        this.task = task;
    }

    @Override
    public void onDismissed() {
        if (task.activity.signButton != null) {
            task.activity.signButton.setEnabled(true);
        }
        task.activity.finish();

    }

}
