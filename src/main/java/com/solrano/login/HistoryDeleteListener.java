/*
 * Deletes one saved login record. It removes the entry at its bound position from the adapter's
 * list and hides the history controls once the list is empty. It then redraws the rows and asks
 * the activity's handler, with message 2, to delete the record from storage.
 */
package com.solrano.login;

import android.view.View;

import com.solrano.common.util.ConsoleLog;
import com.solrano.loginlib.bean.LoginRecordBean;

class HistoryDeleteListener implements View.OnClickListener {
    final LoginHistoryAdapter adapter;
    private final LoginRecordBean bean;
    private final int position;

    HistoryDeleteListener(LoginHistoryAdapter adapter, LoginRecordBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ConsoleLog.println("imgbtn.setOnClickListe.delete.." + bean.userid);
        // loginRecordBeans移除当前item
        LoginRecordBean removedBean = adapter.loginRecordBeans.remove(position);
        // At size zero both the toggle button and the history panel are hidden, since no rows
        // remain to show.
        if (adapter.loginRecordBeans.size() <= 0) {
            adapter.activity.showLogButton.setVisibility(View.GONE);
            adapter.activity.oldUserLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

        // 更新数据库
        adapter.activity.handler.obtainMessage(2, removedBean).sendToTarget();
    }
}
