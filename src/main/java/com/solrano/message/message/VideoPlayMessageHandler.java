/*
 * Handles messages for the playback screen: code 5 refreshes playback progress, and every other
 * code is ignored.
 */
package com.solrano.message.message;

import android.os.Handler;
import android.os.Message;

class VideoPlayMessageHandler extends Handler {

    final VideoPlay play;

    VideoPlayMessageHandler(VideoPlay player) {
        this.play = player;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
        case 5:
            play.updateProgress();
            break;

        default:
            break;
        }
    }
}
