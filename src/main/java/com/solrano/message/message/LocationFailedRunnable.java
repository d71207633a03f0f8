/*
 * Shows a short failure toast on the activity reached through the location callback; that callback
 * posts it to the UI thread.
 */
package com.solrano.message.message;

import android.widget.Toast;

class LocationFailedRunnable implements Runnable {
    final MessageLocationCallback callback;

    LocationFailedRunnable(MessageLocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.context, "定位失败！", Toast.LENGTH_SHORT).show();
    }
}
