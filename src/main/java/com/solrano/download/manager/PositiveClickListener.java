/*
 * Forwards the dialog's positive-button click to callback.onConfirm; with no callback set, the
 * click does nothing.
 */
package com.solrano.download.manager;

import android.view.View;

/*package*/class PositiveClickListener implements View.OnClickListener {
        final TwoButtonDialog dialog;

        PositiveClickListener(TwoButtonDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (dialog.callback != null)
                dialog.callback.onConfirm();
        }
    }
