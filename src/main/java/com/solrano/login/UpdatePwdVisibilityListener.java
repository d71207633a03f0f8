/*
 * Leaves the show-or-hide logic to the activity's togglePasswordVisibility, so any view this
 * listener is set on flips the password display.
 */
package com.solrano.login;

import android.view.View;

/**
 * Toggles whether the password is shown.
 */
class UpdatePwdVisibilityListener implements View.OnClickListener {
    final UpdatePwdAct activity;

    UpdatePwdVisibilityListener(UpdatePwdAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePasswordVisibility();
    }
}
