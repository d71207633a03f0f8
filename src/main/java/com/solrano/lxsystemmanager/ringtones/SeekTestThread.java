/*
 * Runs the seek test against the activity's private preferences and stores the result. It then
 * builds and prepares a MediaPlayer for the source file on this background thread. An IOException
 * is reported through ReadErrorIoReporter.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.solrano.lxsystemmanager.util.SeekTest;

import java.io.IOException;

// Runs the seek test, then prepares the media player in the background
class SeekTestThread extends Thread {

	final RingtoneEditActivity activity;

	SeekTestThread(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SharedPreferences prefs = activity.getPreferences(0);
		activity.seekTestResult = SeekTest.runTest(prefs);
		System.out.println("Seek test done, creating media player.");
		try {
			MediaPlayer player = new MediaPlayer();
			player.setDataSource(activity.sourceFile.getAbsolutePath());
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.prepare();
			// The player reaches the activity only after prepare succeeds, so a failed prepare
			// leaves activity.player as it was.
			activity.player = player;
		} catch (final IOException e) {
			Runnable runnable = new ReadErrorIoReporter(this, e);
			activity.handler.post(runnable);
			return;
		}
	}
}
