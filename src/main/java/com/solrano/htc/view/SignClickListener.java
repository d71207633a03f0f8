/*
 * Forwards sign-button clicks to the callback's onSign, doing nothing while no callback is set.
 */
package com.solrano.htc.view;

import android.view.View;

// 签到监听
class SignClickListener implements View.OnClickListener {
    final SignDialog dialog;

    SignClickListener(SignDialog main) {
        this.dialog = main;
    }

    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onSign();
        }
    }
}
