/*
 * Click handler that closes the dialog supplied at construction only while isShowing reports it on
 * screen, so a tap after it has been dismissed does nothing.
 */
package com.solrano.download.manager.adapter;

import android.app.Dialog;
import android.view.View;

class DismissIfShowingListener implements View.OnClickListener {
    final DownloadListAdapter owner;

    DismissIfShowingListener(DownloadListAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    private final Dialog dialog;

    @Override
    public void onClick(View v) {
        if (this.dialog.isShowing())
            this.dialog.dismiss();
    }
}
