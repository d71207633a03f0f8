/*
 * Runnable that makes LoginHelper ensure a device id exists for the login activity.
 */
package com.solrano.login;

import com.solrano.login.utils.LoginHelper;

class LoginStartupRunnable implements Runnable {
    final LoginAct activity;

    LoginStartupRunnable(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoginHelper.ensureDeviceId(activity);
    }
}
