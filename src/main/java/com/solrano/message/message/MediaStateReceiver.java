/*
 * Reacts to storage media broadcasts for a VideoCamera screen. It marks storage as usable or not,
 * and it stops recording when the media is ejected.
 */
package com.solrano.message.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.solrano.parts.StringResources;

class MediaStateReceiver extends BroadcastReceiver {

    final VideoCamera camera;

    MediaStateReceiver(VideoCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        String action = intent.getAction();
        // On eject, storage is marked unusable before any recording is stopped.
        if (action.equals(Intent.ACTION_MEDIA_EJECT)) {
            camera.updateStorageState(false);

            camera.stopVideoRecording();
        } else if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
            camera.updateStorageState(true);
        } else if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {

        } else if (action.equals(Intent.ACTION_MEDIA_SCANNER_STARTED)) {
            // A scanner start only shows a waiting message; storage is marked usable again once
            // the scanner finishes.
            Toast.makeText(camera, camera.getResources().getString(StringResources.wait), 5000).show();
        } else if (action.equals(Intent.ACTION_MEDIA_SCANNER_FINISHED)) {
            camera.updateStorageState(true);
        }
    }
}
