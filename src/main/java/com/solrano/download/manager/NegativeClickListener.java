/*
 * Forwards the dialog's negative-button click to callback.onCancel; with no callback set, the
 * click does nothing.
 */
package com.solrano.download.manager;

import android.view.View;

/*package*/class NegativeClickListener implements View.OnClickListener {
        final TwoButtonDialog dialog;

        NegativeClickListener(TwoButtonDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (dialog.callback != null) {
                dialog.callback.onCancel();
            }
        }

    }
