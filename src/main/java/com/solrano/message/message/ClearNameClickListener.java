/*
 * Empties the screen's userIdInput field on click, and does nothing while that field is still
 * null.
 */
package com.solrano.message.message;

import android.view.View;

class ClearNameClickListener implements View.OnClickListener {

    final MessageAddNewUserActivity activity;

    ClearNameClickListener(MessageAddNewUserActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.userIdInput != null)
            activity.userIdInput.setText("");
    }

}
