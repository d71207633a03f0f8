/*
 * Runs on the thread that created the activity, since it is built in the activity's field
 * initialiser with the no-argument `Handler` constructor. Only message 1 has an effect.
 */
package com.solrano.wallpaper.information.lxtc.setting.test;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

// 收到加载消息后增加列表项，超过上限时移除底部加载视图

class ProgressHandler extends Handler{

    final ListViewForLoading activity;

    ProgressHandler(ListViewForLoading activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Trace from the starting count of 10: the first four messages raise it to 20, 30,
                // 40 and 50, and the toasts show 2, 3, 4 and 5. At the fifth message 50 > 41, so
                // the footer is removed instead.
                if (activity.adapter.count <= 41) {
                    activity.adapter.count += 10;
                    int res = activity.adapter.count / 10;
                    Toast.makeText(activity.getApplicationContext(), "\ufffd\ufffd" + res + "\u04b3", Toast.LENGTH_LONG).show();
                } else {
                    activity.listView.removeFooterView(activity.footer);
                }
                // Called in both branches so the list redraws after either the row count or the
                // footer changes.
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }

}
