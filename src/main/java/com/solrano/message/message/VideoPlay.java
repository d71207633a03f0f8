/*
 * Plays a local video file whose path arrives in the "videopath" extra, and finishes at once
 * without one. Playback begins when the surface first changes while the activity is not paused.
 * playVideo then broadcasts a music pause, builds a fresh MediaPlayer on the file, prepares it
 * asynchronously and attaches the surface holder. A play-button tap takes the same path and sends
 * message 5 to progressHandler, and updateProgress re-sends it each whole second while playing.
 * Taps on the video, onPause and completion bring the play button back, and back and onDestroy
 * release the player.
 */
package com.solrano.message.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.io.File;
import java.io.FileInputStream;

/**
 * @类名称： VideoPlay
 * @类描述： 视频播放
 */
public class VideoPlay extends Activity implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
		SurfaceHolder.Callback {
	MediaPlayer mediaPlayer;
	SurfaceHolder surfaceHolder;
	long startUptime;
	/**
	 * Set by onPause and cleared by onResume; surfaceChanged autoplays only while it is false.
	 */
	boolean paused = false;
	private SurfaceView videoSurface;
	private int volumeLevel;
	AudioManager audioManager = null;
	private String videoPath = "";
	private TextView sizeText = null;
	private TextView timeText = null;
	private TextView positionText = null;
	View playButton = null;
	private View backButton = null;
	boolean isPlayerReady = false;

	/**
	 * 初始化播放器
	 */
	private void initPlayer() {
		// Any existing player is reset and released first, so every call starts from a new player
		// at position zero. This is why a play tap after a pause restarts the file.
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setOnPreparedListener(this);
		try {
			File file = new File(videoPath);
			// A missing file leaves the new player without a data source, and any error opening
			// the file is caught and printed.
			if (file != null && file.exists()) {
				FileInputStream inputStream = new FileInputStream(file);
				mediaPlayer.setDataSource(inputStream.getFD());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.solrano_pmsg_video_play_main);
		Intent getIntent = getIntent();
		if (getIntent != null) {
			videoPath = getIntent.getStringExtra("videopath");
		}
		// TextUtils.isEmpty also covers null, and a null intent leaves the empty default. Either
		// case ends the screen before any view or audio setup.
		if (videoPath == null || TextUtils.isEmpty(videoPath)) {
			finish();
			return;
		}
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Set before pausing so that a surface change arriving while away does not restart
		// playback.
		paused = true;
		// Leaving the screen pauses the video as a tap on it does; the play button starts it again.
		pauseIfPlaying();
	}

	/**
	 * Pauses a playing video and shows the play button; a paused video stays as it is.
	 */
	private void pauseIfPlaying() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			playButton.setVisibility(View.VISIBLE);
			playButton
					.setBackgroundDrawable(getResources()
							.getDrawable(
									DrawableResources.leuxun_pmsg_click_bt_video_play));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (videoSurface != null) {
				videoSurface = null;
			}
			if (progressHandler != null) {
				progressHandler = null;
			}
			releasePlayer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every key returns true, so volume keys are handled only here. The volume level starts at the
	 * stream's volume when the screen opens and is not clamped.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			volumeLevel++;
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					volumeLevel, 0);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			volumeLevel--;
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					volumeLevel, 0);
			break;
		default:
			super.onKeyDown(keyCode, event);
			break;
		}
		return true;
	}

	public void initViews() {
		videoSurface = (SurfaceView) findViewById(ViewIds.post_shoot_vidoe_shown);
		SurfaceHolder videoHolder = videoSurface.getHolder();
		videoHolder.addCallback(this);
		videoHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		sizeText = (TextView) findViewById(ViewIds.message_video_size);
		timeText = (TextView) findViewById(ViewIds.message_video_time);
		backButton = findViewById(ViewIds.video_back);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();

			}
		});
		videoSurface.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				pauseIfPlaying();
			}
		});
		positionText = (TextView) findViewById(ViewIds.message_video_current_pos);
		playButton = findViewById(ViewIds.post_video_bt_play);
		playButton.setVisibility(View.GONE);
		playButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Starting goes through playVideo, which rebuilds the player; the tap then stamps
				// startUptime and sends message 5 at once to begin progress updates.
				if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
					playButton.setVisibility(View.GONE);
					playVideo();
					startUptime = SystemClock.uptimeMillis();
					progressHandler.sendEmptyMessageDelayed(5, 0);
				} else {
					playButton.setVisibility(View.VISIBLE);
					playButton
							.setBackgroundDrawable(getResources()
									.getDrawable(
											DrawableResources.leuxun_pmsg_click_bt_video_play));
					mediaPlayer.pause();
				}

			}
		});
		File file = new File(videoPath);
		long length = 0;
		if (file != null && file.exists()) {
			length = file.length();
		}
		sizeText.setText(MessageUtils.formatFileSize(length));
		positionText.setText("00:00");

	}

	/**
	 * Converts milliseconds to whole minutes and seconds, each padded to two digits: 125000 gives
	 * 2 and 5, so "02:05". Minutes are not wrapped into hours, so 6000000 gives "100:00".
	 */
	public String formatTime(int time) {
		int min = time / 1000 / 60;
		int sec = time / 1000 % 60;
		return String.format("%02d:%02d", min, sec);
	}

	public void playVideo() {
		startPlayback();
		if (mediaPlayer != null) {
			mediaPlayer.setDisplay(surfaceHolder);
		}
	}

	@Override
	public void onPrepared(MediaPlayer arg0) {
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		playButton.setVisibility(View.VISIBLE);
		playButton
				.setBackgroundDrawable(getResources()
						.getDrawable(
								DrawableResources.leuxun_pmsg_click_bt_video_play));
		positionText.setText(formatTime(mediaPlayer.getDuration()));
	}

	/**
	 * 暂停后台音乐并异步准备播放器
	 */
	private void startPlayback() {
		pauseMusicService();
		initPlayer();
		try {
			// prepareAsync returns at once, and the listener set next replaces the activity's own
			// onPrepared registered in initPlayer. Errors, such as preparing a player left without
			// a data source, are caught and printed.
			mediaPlayer.prepareAsync();
			mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
		} catch (Exception ise) {
			ise.printStackTrace();
		}
	}

	final void updateProgress() {
		long now = SystemClock.uptimeMillis();
		// next is the next whole second counted from startUptime. With startUptime 10000 and now
		// 12350, the elapsed 2350 mod 1000 is 350, so the delay is 650 and the tick lands at
		// 13000.
		long next = now + (1000 - (now - startUptime) % 1000);
		// When playback stops or the player is gone, no further message is sent, which ends the
		// update loop until the play button starts it again.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			timeText.setText(formatTime(mediaPlayer.getDuration()));
			positionText.setText(formatTime(mediaPlayer.getCurrentPosition()));
			progressHandler.sendEmptyMessageDelayed(5, next - now);
		}
	}

	private Handler progressHandler = new VideoPlayMessageHandler(this);

	/**
	 * 暂停后台音乐播放
	 */
	private void pauseMusicService() {
		// 命令播放器暂停
		Intent command = new Intent("com.android.music.musicservicecommand");
		command.putExtra("command", "pause");
		sendBroadcast(command);
	}

	final void startPlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (holder.getSurface() == null) {
			return;
		}
		surfaceHolder = holder;
		// isCreating holds only for the change that follows creation, so later size or format
		// changes do not restart playback.
		if (!paused && holder.isCreating()) {
			playVideo();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceHolder = null;
	}

	public void releasePlayer() {
		try {
			if (mediaPlayer != null) {
				// The field is nulled so every later null check skips the freed player.
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onBackPressed() {
		// The player is freed before the superclass finishes the activity.
		releasePlayer();
		super.onBackPressed();
	}
}
