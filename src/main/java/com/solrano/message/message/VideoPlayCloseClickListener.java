/*
 * Releases the player before finishing the playback screen when the close button is clicked.
 */
package com.solrano.message.message;

import android.view.View;

class VideoPlayCloseClickListener implements View.OnClickListener {

    final VideoPlay play;

    VideoPlayCloseClickListener(VideoPlay player) {
        this.play = player;
    }

    @Override
    public void onClick(View v) {
        play.releasePlayer();
        play.finish();
    }
}
