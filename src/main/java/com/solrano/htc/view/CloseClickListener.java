/*
 * Forwards close-button clicks to the dialog's callback, if set; the dialog itself is not
 * dismissed here.
 */
package com.solrano.htc.view;

import android.view.View;

// 关闭窗口
class CloseClickListener implements View.OnClickListener {
    final SignDialog dialog;

    CloseClickListener(SignDialog main) {
        this.dialog = main;
    }

    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onClose();
        }
    }
}
