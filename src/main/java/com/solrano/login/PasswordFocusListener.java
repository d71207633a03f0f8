/*
 * Shows the password clear button only while the password field has focus and holds text, and
 * hides it whenever focus leaves.
 */
package com.solrano.login;

import android.view.View;

class PasswordFocusListener implements View.OnFocusChangeListener {
    final LoginAct activity;

    PasswordFocusListener(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (activity.passwordInput.getText().toString().length() > 0) {
                activity.deletePasswordButton.setVisibility(View.VISIBLE);
            }
        } else {
            activity.deletePasswordButton.setVisibility(View.GONE);
        }
    }
}
