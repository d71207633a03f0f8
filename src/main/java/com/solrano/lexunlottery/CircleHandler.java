/*
 * Main-thread handler for CircleActivity that shows the String in msg.obj as a short toast for
 * message code 10 and ignores every other code.
 */
package com.solrano.lexunlottery;

import android.os.Handler;
import android.os.Message;

import com.solrano.common.util.ToastUtils;

class CircleHandler extends Handler {
    final CircleActivity activity;

    CircleHandler(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10) {
            ToastUtils.showShortToast(activity.context, (String) msg.obj);
        }
    }
}
