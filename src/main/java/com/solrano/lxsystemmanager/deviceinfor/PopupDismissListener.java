/*
 * When the more popup closes, waits 100 ms and then, through PopupDismissRunnable, lets
 * SystemInforHandler make the more button clickable again.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{

    final SystemInforActivity activity;

    PopupDismissListener(SystemInforActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDismiss()
    {

        activity.mHandler.postDelayed(new PopupDismissRunnable(this), 100L);

    }

}
