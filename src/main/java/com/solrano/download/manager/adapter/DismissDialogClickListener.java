/*
 * Click handler that closes the dialog supplied to its constructor on every tap and keeps a
 * reference to the owning adapter alongside it.
 */
package com.solrano.download.manager.adapter;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final DownloadListAdapter owner;

    DismissDialogClickListener(DownloadListAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    private final Dialog dialog;

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();

    }
}
