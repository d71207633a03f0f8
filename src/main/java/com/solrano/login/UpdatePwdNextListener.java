/*
 * Next button handler that submits the password unless the activity reports an update already in
 * progress.
 */
package com.solrano.login;

import android.view.View;

class UpdatePwdNextListener implements View.OnClickListener {
    final UpdatePwdAct activity;

    UpdatePwdNextListener(UpdatePwdAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.updating) {
            activity.submitPassword();
        }
    }
}
