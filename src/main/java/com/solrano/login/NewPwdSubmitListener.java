/*
 * Submit handler for the new password. An empty entry shows the password hint as a toast; anything
 * else starts a NewPwdTask with the text.
 */
package com.solrano.login;

import android.view.View;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;

class NewPwdSubmitListener implements View.OnClickListener {
    final NewPwdAct activity;

    NewPwdSubmitListener(NewPwdAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String newPwd = activity.newPwdEditText.getText().toString();
        if (newPwd == null || "".equals(newPwd)) {
             ToastUtils.showShortToast(activity, activity.getString(StringResources.hint_password));
        } else {
            new NewPwdTask(activity,activity).execute(newPwd);
        }
    }
}
