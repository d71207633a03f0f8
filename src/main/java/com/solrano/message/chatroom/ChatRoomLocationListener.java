/*
 * Handles one location result for the chat detail screen. It first dismisses the loading dialog.
 * On a fix it unregisters the screen's callback and opens the location overlay; on a null result
 * it posts a failure toast to the UI thread.
 */
package com.solrano.message.chatroom;

import com.solrano.message.dialog.LoadingDialog;
import com.baidu.location.BDLocation;
import com.solrano.message.frame.service.LocationResultListener;
import com.solrano.message.frame.service.LocationHelper;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.util.MessageUtils;

class ChatRoomLocationListener implements LocationResultListener
{
    final ChatRoomChatDetailAct detailAct;
    
    ChatRoomLocationListener(ChatRoomChatDetailAct act)
    {
        detailAct = act;
    }
    
    public void onLocation(BDLocation bdLocation)
    {
        LoadingDialog.dismissLoading();
        if (null != bdLocation)
        {
            // The callback is removed only after a real fix, so a null result leaves it
            // registered.
            LocationHelper.getInstance(this.detailAct.context)
                .removeListener(this.detailAct.locationCallback);
            // Coordinates are passed as integer microdegrees, so a latitude of 31.5 becomes
            // 31500000.
            ActivityLauncher.startLocationOverlay(bdLocation.getRadius(),
                this.detailAct.context,
                0,
                (int)(bdLocation.getLatitude() * 1E6),
                (int)(bdLocation.getLongitude() * 1E6),
                bdLocation.getAddrStr());
        }
        else
        {
            this.detailAct.runOnUiThread(new LocateFailureToastRunnable(this));
        }
    }
}
