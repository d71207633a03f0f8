/*
 * Empties the screen's passwordInput field on click, and does nothing while that field is still
 * null.
 */
package com.solrano.message.message;

import android.view.View;

class ClearIdClickListener implements View.OnClickListener {

    final MessageAddNewUserActivity activity;

    ClearIdClickListener(MessageAddNewUserActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.passwordInput != null)
            activity.passwordInput.setText("");
    }

}
