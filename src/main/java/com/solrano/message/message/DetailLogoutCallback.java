/*
 * Runs once the offline notice is dismissed. It finishes the activity reached through
 * runnable.receiver.activity and has SessionManager clear its user data. It then resets the user
 * fields held in AppConfig and LoginHelper, overwrites the stored login keys with empty or zero
 * values, and starts LoginAct.
 */
package com.solrano.message.message;

import com.solrano.message.session.SessionManager;
import android.content.Intent;

import com.solrano.common.config.AppConfig;
import com.solrano.login.LoginAct;
import com.solrano.login.utils.LoginHelper;
import com.solrano.login.utils.PreferenceUtil;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.DismissCallback;

/**
 * Logout after the offline notice: finishes the activity, clears caches, session fields and stored
 * login, then opens login.
 */
class DetailLogoutCallback implements DismissCallback {
    final OfflineMessageRunnable runnable;
    DetailLogoutCallback(OfflineMessageRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onDismissed() {
        runnable.receiver.activity.finish();
        // 清空所有缓存信息
        SessionManager.getInstance(runnable.receiver.activity.getApplicationContext()).clearUserData();

        // The static fields and the stored preference keys are both reset, because clearing only
        // one would leave the other still reporting the old user.
        AppConfig.userId = 0;
        AppConfig.nick = "";
        AppConfig.appType = "";
        AppConfig.token = "";
        PreferenceUtil.put(runnable.receiver.activity.context,
                "lxt", "");
        PreferenceUtil.put(runnable.receiver.activity.context,
                "userid", "0");
        PreferenceUtil.put(runnable.receiver.activity.context,
                "nick", "");
        PreferenceUtil.put(runnable.receiver.activity.context,
                "userface", "");
        // isKeepAccount is stored as the int 0, while the other keys above get string values.
        PreferenceUtil.put(runnable.receiver.activity.context,
                "isKeepAccount", 0);
        LoginHelper.userId = 0;
        LoginHelper.token = "";
        LoginHelper.nick = "";
        LoginHelper.userFace = "";

        // The login screen is started last, after every piece of login state has already been
        // cleared.
        Intent intent = new Intent(runnable.receiver.activity.context, LoginAct.class);
        // NEW_TASK is set because the activity starting the intent is already finishing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        runnable.receiver.activity.startActivity(intent);
    }
}
