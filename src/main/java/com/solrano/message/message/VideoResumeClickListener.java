/*
 * Starts or resumes video playback on click and hides the play button. Nothing happens until both
 * the player and the surface holder exist.
 */
package com.solrano.message.message;

import android.os.SystemClock;
import android.view.View;

import com.solrano.parts.DrawableResources;

class VideoResumeClickListener implements View.OnClickListener {

    final VideoPlay play;

    VideoResumeClickListener(VideoPlay player) {
        this.play = player;
    }

    @Override
    public void onClick(View view) {
        try {
            if (play.mediaPlayer != null && play.surfaceHolder != null) {
                // After a pause, the flag is cleared and playback resumes with the start time
                // kept. Otherwise the start time is reset first, so progress is timed from this
                // start.
                if (play.mediaPlayer != null && play.isPlayerReady) {
                    play.isPlayerReady = false;
                    play.mediaPlayer.start();
                    play.playButton.setVisibility(View.GONE);
                    play.playButton.setBackgroundDrawable(play.getResources().getDrawable(DrawableResources.leuxun_pmsg_click_bt_video_play));
                    play.updateProgress();
                } else {
                    play.startUptime = android.os.SystemClock.uptimeMillis();
                    play.mediaPlayer.start();
                    play.playButton.setVisibility(View.GONE);
                    play.updateProgress();
                }
            }
        } catch (Exception e) {
            // Failures from the player are only logged, and the button state may be left as it
            // was.
            e.printStackTrace();
        }
    }
}
