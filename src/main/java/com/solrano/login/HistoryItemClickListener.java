/*
 * Tapping a history entry copies its user id and password into the login form and starts a login
 * with them at once.
 */
package com.solrano.login;

import android.view.View;

import com.solrano.loginlib.bean.LoginRecordBean;

class HistoryItemClickListener implements View.OnClickListener {
    final LoginHistoryAdapter adapter;
    private final LoginRecordBean bean;

    HistoryItemClickListener(LoginHistoryAdapter adapter, LoginRecordBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Concatenating with an empty string turns the user id into text.
        adapter.activity.loginIdInput.setText(bean.userid + "");
        adapter.activity.passwordInput.setText(bean.password + "");
        adapter.activity.login(bean.userid + "", bean.password);
    }
}
