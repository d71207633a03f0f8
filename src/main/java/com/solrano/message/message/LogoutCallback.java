/*
 * Runs when the offline-notice dialog from OfflineMessageTask is dismissed and logs the user out.
 * It blanks the identity held in AppConfig, in stored preferences and in LoginHelper, then starts
 * LoginAct in a new task.
 */
package com.solrano.message.message;

import android.content.Intent;

import com.solrano.common.config.AppConfig;
import com.solrano.login.LoginAct;
import com.solrano.login.utils.LoginHelper;
import com.solrano.login.utils.PreferenceUtil;
import com.solrano.message.view.DismissCallback;

class LogoutCallback implements DismissCallback {
    final OfflineMessageTask task;

    LogoutCallback(OfflineMessageTask task) {
        this.task = task;
    }

    @Override
    public void onDismissed() {
        AppConfig.userId = 0;
        AppConfig.nick = "";
        AppConfig.appType = "";
        AppConfig.userFace = "";
        // The stored user id is written as the string "0", matching the 0 given to the static
        // fields, and isKeepAccount is set to 0.
        PreferenceUtil.putString(
                task.listener.activity.context,
                "lxt", "");
        PreferenceUtil.putString(
                task.listener.activity.context,
                "userid", "0");
        PreferenceUtil.putString(
                task.listener.activity.context,
                "nick", "");
        PreferenceUtil.putString(
                task.listener.activity.context,
                "userface", "");
        PreferenceUtil.putInt(
                task.listener.activity.context,
                "isKeepAccount", 0);
        // 设置到帐号登录的userid上
        LoginHelper.userId = 0;
        LoginHelper.token = "";
        LoginHelper.nick = "";
        LoginHelper.userFace = "";
        // The login screen is started only after all three stores are blank.
        Intent loginIntent = new Intent(task.listener.activity.context,
                LoginAct.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        task.listener.activity.startActivity(loginIntent);
    }
}
