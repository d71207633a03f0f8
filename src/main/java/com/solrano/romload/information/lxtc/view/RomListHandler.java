/*
 * Main-thread message handler for the ROM list screen. Message code 100 hides errorLayout2; any
 * other code is only logged.
 */
package com.solrano.romload.information.lxtc.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class RomListHandler extends Handler {
    final RomListAct activity;

    public RomListHandler(RomListAct act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("MyHandler", "handleMessage......");
        super.handleMessage(msg);
        if (msg.what == 100) {
            activity.errorLayout2.setVisibility(View.GONE);
        }

    }

}
