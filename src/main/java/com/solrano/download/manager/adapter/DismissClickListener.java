/*
 * Click handler that closes the dialog given to its constructor, calling dismiss without first
 * checking whether the dialog is showing.
 */
package com.solrano.download.manager.adapter;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final DownloadListAdapter owner;

    DismissClickListener(DownloadListAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    private final Dialog dialog;

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
