package com.solrano.login;

import android.view.View;

/**
 * Despite the name, this only toggles whether the password is shown.
 */
class UpdatePwdSubmitListener implements View.OnClickListener {
    final UpdatePwdAct activity;

    UpdatePwdSubmitListener(UpdatePwdAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePasswordVisibility();
    }
}
