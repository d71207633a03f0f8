/*
 * Main-thread handler for LoginAct. Message 1 carries a chosen user: it closes the user-selection
 * dialog if that exists and the activity is not finishing, then finishes login. Message 2 carries
 * a login record, whose user id is deleted from the record store.
 */
package com.solrano.login;

import android.os.Handler;
import android.os.Message;

import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.loginlib.bean.LoginRecordBean;

class LoginMessageHandler extends Handler {
    final LoginAct activity;

    LoginMessageHandler(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ConsoleLog.println("   sel_one_user...    ");
                if (activity.userSelectDialog != null && !activity.isFinishing()) {
                    // Dismissing a dialog id that was never shown throws, so a failure here is
                    // logged and login still goes ahead.
                    try {
                        activity.dismissDialog(activity.userSelectDialogId);
                    } catch (Exception e) {
                        ConsoleLog.printStackTrace(e);
                    }
                }
                BaseUserBean bean = (BaseUserBean) msg.obj;
                activity.finishLogin(bean, false);
                break;
            case 2:
                ConsoleLog.println("   DELETE_ONE_RECORD...    ");
                LoginRecordBean recordBean = (LoginRecordBean) msg.obj;
                activity.recordStore.deleteByUserId(recordBean.userid);
                break;
        }
        super.handleMessage(msg);
    }
}
