package com.solrano.message.message;

import android.media.MediaPlayer;
import android.os.SystemClock;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoPlay play;

    VideoPreparedListener(VideoPlay player) {
        this.play = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts only once the media is prepared.
        // startUptime is set just before playback so progress timing starts from this moment.
        play.startUptime = android.os.SystemClock.uptimeMillis();
        play.startPlayer();
        play.updateProgress();
    }

}
