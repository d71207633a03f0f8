/*
 * Runs on the activity's thread and reacts only to message 1, sent by PopupDismissRunnable, by
 * making the more button clickable again; other codes are ignored.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.os.Handler;
import android.os.Message;

class SystemInforHandler extends Handler
{

    final SystemInforActivity activity;

    SystemInforHandler(SystemInforActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {

        switch (msg.what)
        {
        case 0x1:
            activity.moreButton.setClickable(true);

            break;
        }
    }
}
