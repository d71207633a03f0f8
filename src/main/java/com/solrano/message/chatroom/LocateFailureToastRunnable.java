package com.solrano.message.chatroom;

import android.widget.Toast;

/**
 * Tells the user that locating failed.
 */
class LocateFailureToastRunnable implements Runnable
{
    final ChatRoomLocationListener locationListener;
    
    LocateFailureToastRunnable(ChatRoomLocationListener listener)
    {
        locationListener = listener;
    }
    
    public void run()
    {
        Toast.makeText(this.locationListener.detailAct.context,
            "定位失败！",
            Toast.LENGTH_SHORT)
            .show();
    }
}
