/*
 * Dismiss callback for the delete-result dialog; it takes no action, since the task reloads the
 * members itself.
 */
package com.solrano.message.group;

import com.solrano.message.view.DismissCallback;

class DeleteDismissListener implements DismissCallback {
    final DeleteMembersTask task;

    DeleteDismissListener(DeleteMembersTask task) {
        this.task = task;
    }

    @Override
    public void onDismissed() {
    }

}
