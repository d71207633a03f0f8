/*
 * Keeps at most one MediaPlayer behind a lazily created shared instance. play stops and releases
 * the current player, then builds, prepares and starts a new one. Its completion calls the
 * caller's listener and then stop. getDuration uses a separate temporary player, so it never
 * disturbs playback.
 */
package com.solrano.message.voice;

import android.media.MediaPlayer;

/**
 * Plays one voice (or video sound) file at a time for the message screens.
 */
public class VoicePlayer {
	private static VoicePlayer instance = null;
	private MediaPlayer player = null;
	private MediaPlayer.OnCompletionListener completionListener = null;

	public static synchronized VoicePlayer getInstance() {
		if (instance == null) {
			instance = new VoicePlayer();
		}
		return instance;
	}

	/** Called when the file now playing ends. */
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		this.completionListener = listener;
	}

	/** Stops what is playing and plays the file at path. */
	public void play(String path) {
		stop();
		try {
			player = new MediaPlayer();
			player.setDataSource(path);
			// The caller's listener runs before stop, while mp has not yet been released.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					if (completionListener != null) {
						completionListener.onCompletion(mp);
					}
					stop();
				}
			});
			player.prepare();
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
			stop();
		}
	}

	public boolean isPlaying() {
		try {
			return player != null && player.isPlaying();
		} catch (IllegalStateException e) {
			return false;
		}
	}

	public void stop() {
		if (player != null) {
			// stop can throw IllegalStateException in some player states; release still runs
			// afterwards so the player is freed.
			try {
				player.stop();
			} catch (IllegalStateException e) {
			}
			player.release();
			player = null;
		}
	}

	public void release() {
		stop();
		completionListener = null;
	}

	/** The length of the media file at path in seconds; 0 when it can't be read. */
	public int getDuration(String path) {
		MediaPlayer mp = new MediaPlayer();
		try {
			mp.setDataSource(path);
			mp.prepare();
			// Truncated to whole seconds: 2 999 ms gives 2.
			return mp.getDuration() / 1000;
		} catch (Exception e) {
			return 0;
		} finally {
			mp.release();
		}
	}
}
