/*
 * Pauses video playback on click and shows the play button again; a click while nothing is playing
 * does nothing.
 */
package com.solrano.message.message;

import android.view.View;

import com.solrano.parts.DrawableResources;

class VideoPauseClickListener implements View.OnClickListener {

    final VideoPlay play;

    VideoPauseClickListener(VideoPlay player) {
        this.play = player;
    }

    @Override
    public void onClick(View view) {

        if (play.mediaPlayer != null && play.mediaPlayer.isPlaying()) {
            // Marks the player as paused, so the resume handler continues playback instead of
            // resetting its start time.
            play.isPlayerReady = true;
            play.mediaPlayer.pause();
            play.playButton.setVisibility(View.VISIBLE);
            play.playButton.setBackgroundDrawable(play.getResources().getDrawable(DrawableResources.leuxun_pmsg_message_video_pause_drawable));
        }
    }
}
