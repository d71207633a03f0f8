/*
 * Carries out numbered messages posted to it on a VideoCamera screen, turning each known code into
 * one UI change.
 */
package com.solrano.message.message;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

class CameraMessageHandler extends Handler {

    final VideoCamera camera;

    CameraMessageHandler(VideoCamera camera) {
        this.camera = camera;
    }

    @Override
    public void handleMessage(Message msg) {
        // Code 4 lets the screen turn off again, 5 shows the thumbnail and 6 re-enables the record
        // button; any other code is only logged.
        switch (msg.what) {
        case 4:
            camera.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            break;
        case 5:
            camera.showThumbnail();
            break;
        case 6:
            camera.recordButton.setEnabled(true);
            break;
        default: {
            Log.v("videocamera", "Unhandled message: " + msg.what);
            break;
        }
        }
    }
}
