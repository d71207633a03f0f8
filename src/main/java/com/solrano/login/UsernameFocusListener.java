/*
 * Focus handler for the login id field. Gaining focus collapses the login history panel and resets
 * its toggle icon. The id clear button shows only while the field is focused and holds text.
 */
package com.solrano.login;

import android.util.Log;
import android.view.View;

import com.solrano.parts.DrawableResources;

class UsernameFocusListener implements View.OnFocusChangeListener {
    final LoginAct activity;

    UsernameFocusListener(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The visibility check keeps the icon reset and the log line from repeating when the panel
        // is already hidden.
        if (hasFocus && activity.oldUserLayout.getVisibility() != View.GONE) {
            activity.showLogButton.setImageResource(DrawableResources.login_downlog);
            activity.oldUserLayout.setVisibility(View.GONE);
            Log.e("username.setOnFocusChangeList", "userTableLyout.setVisibility(View.GONE)");
        }
        if (hasFocus) {
            if (activity.loginIdInput.getText().toString().length() > 0) {
                activity.deleteLoginIdButton.setVisibility(View.VISIBLE);
            }
        } else {
            activity.deleteLoginIdButton.setVisibility(View.GONE);
        }
    }
}
