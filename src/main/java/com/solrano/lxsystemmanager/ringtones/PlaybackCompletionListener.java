/*
 * When the media player reaches the end, this pauses playback through the activity and then sets
 * playbackCompleted to record that the track ran to its end.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {


	final RingtoneEditActivity activity;

	PlaybackCompletionListener(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.pausePlayback();
		activity.playbackCompleted=true;
	}
}
