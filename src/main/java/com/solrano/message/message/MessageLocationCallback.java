/*
 * Handles a location result for the chat: it dismisses the loading dialog, then either opens the
 * location overlay or reports failure.
 */
package com.solrano.message.message;

import com.solrano.message.dialog.LoadingDialog;
import com.baidu.location.BDLocation;
import com.solrano.message.frame.service.LocationHelperCallback;
import com.solrano.message.frame.service.LocationHelper;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.util.MessageUtils;

class MessageLocationCallback implements LocationHelperCallback {
    final MessageDetailActivity activity;

    MessageLocationCallback(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocation(BDLocation l) {
        LoadingDialog.dismissLoading();
        if (l != null) {
            // The activity's location listener is removed before launching. Coordinates are passed
            // as integer microdegrees, so latitude 31.2304 becomes 31230400, and the cast drops
            // any further fraction.
            LocationHelper.getInstance(activity.context).removeListener(activity.locationListener);
            ActivityLauncher.startLocationOverlay(l.getRadius(), activity.context, 0,
                    (int) (l.getLatitude() * 1e6),
                    (int) (l.getLongitude() * 1e6),
                    l.getAddrStr());
        } else {
            // runOnUiThread makes the failure toast show on the UI thread, whichever thread
            // delivered the callback.
            activity.runOnUiThread(new LocationFailedRunnable(this));
        }
    }
}
