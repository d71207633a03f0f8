/*
 * Sends the tapped user to the adapter's Handler as a message with what set to 1 and obj set to
 * the BaseUserBean. The receiver must therefore test what and cast obj, and it runs on the
 * Handler's looper thread.
 */
package com.solrano.login.adapter;

import android.view.View;

import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.util.ConsoleLog;

class HandlerItemClickListener implements View.OnClickListener {

    final HandlerAccountAdapter adapter;
    private final BaseUserBean user;

    HandlerItemClickListener(HandlerAccountAdapter adapter, BaseUserBean user){
        this.adapter = adapter;
        this.user =  user;

    }

    @Override
    public void onClick(View v) {
        ConsoleLog.println(" convertView  onclick... startActivity   ");
        adapter.handler.obtainMessage(1, user).sendToTarget();
    }
}
