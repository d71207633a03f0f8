/*
 * Close button handler that finishes the new-password screen.
 */
package com.solrano.login;

import android.view.View;

class NewPwdCloseListener implements View.OnClickListener {
    final NewPwdAct activity;

    NewPwdCloseListener(NewPwdAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
