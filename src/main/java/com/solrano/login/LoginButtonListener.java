/*
 * Login button handler. It is ignored while a login is already running. Otherwise it reads the id
 * and password, shows a toast and stops if either is empty, and hands both to the activity's login
 * method.
 */
package com.solrano.login;

import android.text.TextUtils;
import android.view.View;

import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;

class LoginButtonListener implements View.OnClickListener {
    final LoginAct activity;

    LoginButtonListener(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isLogining) {
            ConsoleLog.println(".......isLogining." + activity.isLogining);
        } else {
            String loginId = "";
            // A failure while reading the id is only logged and leaves the id empty.
            try {
                loginId = activity.loginIdInput.getText().toString().trim();
            } catch (Exception e) {
                ConsoleLog.printStackTrace(e);
            }

            String pwd = activity.passwordInput.getText().toString();
            // The check uses the untrimmed text, while login receives the trimmed id, so an id of
            // "  " passes here and is sent as "".
            if (TextUtils.isEmpty(activity.loginIdInput.getText().toString())) {
                ToastUtils.showShortToast(activity.getApplicationContext(), activity.getResources().getString(StringResources.login_write_username));
                return;
            }

            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShortToast(activity.getApplicationContext(), activity.getResources().getString(StringResources.login_write_password));
                return;
            }

            /**执行登录操作*/
            activity.login(loginId, pwd);
        }
    }
}
