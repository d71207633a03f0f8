/*
 * Click listener whose only action is dismissing the dialog passed to its constructor. The
 * activity reference is stored but not read in onClick.
 */
package com.solrano.download.manager;

import android.app.Dialog;
import android.view.View;

/*package*/class DismissDialogListener implements View.OnClickListener {
        final DloadMainAct activity;
        private final Dialog dialog;

        DismissDialogListener(DloadMainAct activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
        }

    }
