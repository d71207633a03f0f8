/*
 * Click handler that empties the nickname field of ModifyUserInfoAct, and does nothing when that
 * field has not been set.
 */
package com.solrano.login;

import android.view.View;

class ClearInputListener implements View.OnClickListener {
    final ModifyUserInfoAct activity;

    ClearInputListener(ModifyUserInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.nickEditText != null) {
            activity.nickEditText.setText("");
        }
    }
}
