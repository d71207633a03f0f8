/*
 * Records a video with the device camera and returns it. CameraInitRunnable opens the camera on a
 * new thread, so every access to cameraDevice that can race with it takes this activity's monitor.
 * A long press on the shutter alternates between startVideo and stopVideoRecording, and stopping
 * switches to review mode. From review, send returns the file's Uri, and cancel goes through
 * CameraResetClickListener. onPause stops any recording and closes the camera, and onResume
 * reopens it.
 */
package com.solrano.message.message;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.message.launcher.CameraException;
import com.solrano.message.launcher.CameraHolder;
import com.solrano.message.resource.StoragePaths;
import com.solrano.message.util.DisplayUtils;
import com.solrano.message.util.ImageUtils;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.ShutterButton;
import com.solrano.message.view.ShutterButtonListener;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.io.File;

/**
 * 录制视频: the shutter starts and stops a recording into the message video folder (size and
 * length limits from MediaStore.EXTRA_SIZE_LIMIT / EXTRA_DURATION_LIMIT, 0 for none); the review
 * then sends it back as the result's data or throws it away.
 */
public class VideoCamera extends Activity implements SurfaceHolder.Callback, ShutterButtonListener {
	/**
	 * When true, startVideo refuses to record and updateStorageState keeps the shutter disabled.
	 */
	boolean openFailed = false;
	/**
	 * True only while recording: startVideo sets it after a successful start and
	 * stopVideoRecording clears it.
	 */
	boolean orientationLocked = false;
	int orientation = 0;
	/**
	 * Applied mod 360 as the recorder's orientation hint when a recording starts.
	 */
	int orientationCompensation = 0;
	ShutterButton recordButton;
	/** 当前视频文件 */
	String currentVideo;

	private Camera cameraDevice;
	/**
	 * Set by onPause so that onResume knows the camera must be opened again. onResume clears it
	 * first.
	 */
	private boolean cameraClosedOnPause = false;
	private int cameraId = 0;
	private MediaRecorder recorder;
	private SurfaceHolder surfaceHolder;
	private boolean recording = false;
	private boolean storageAvailable = true;
	/**
	 * The uptimeMillis value when recording began. The elapsed time shown is measured from it.
	 */
	private long recordingStart;
	private TextView recordingTimeView;
	private ImageView thumbnailView;
	private View sendButton;
	private View cancelButton;
	/**
	 * Gets the empty messages 4, 5 and 6 from this class and the delayed CameraUpdateRunnable.
	 */
	private final Handler handler = new CameraMessageHandler(this);
	private CameraOrientationListener orientationListener;
	/**
	 * Registered in onResume and unregistered in onPause. The two calls must stay paired, because
	 * unregistering a receiver that isn't registered throws.
	 */
	private final MediaStateReceiver mediaReceiver = new MediaStateReceiver(this);

	/** Rounds a sensor angle to the nearest quarter turn: 0, 90, 180 or 270. */
	static int roundOrientation(int orientation) {
		// Worked cases: 44 gives 89/90*90 = 0, 46 gives 91/90*90 = 90, and 330 gives 375/90*90 =
		// 360, which % 360 turns into 0.
		return ((orientation + 45) / 90 * 90) % 360;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_post_finish_video_rar);
		SurfaceView preview = (SurfaceView) findViewById(ViewIds.post_shoot_vidoe_shown);
		surfaceHolder = preview.getHolder();
		surfaceHolder.addCallback(this);
		recordButton = (ShutterButton) findViewById(ViewIds.shutter_button);
		recordButton.setOnShutterButtonListener(this);
		recordingTimeView = (TextView) findViewById(ViewIds.recording_time);
		thumbnailView = (ImageView) findViewById(ViewIds.recording_time_rect);
		sendButton = findViewById(ViewIds.post_video_bt_yse_send);
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendVideo();
			}
		});
		cancelButton = findViewById(ViewIds.post_video_bt_no_cencel);
		cancelButton.setOnClickListener(new CameraResetClickListener(this));
		orientationListener = new CameraOrientationListener(this, this);
		// Starts outside review, which also resets the time text to 0 before any camera exists.
		setReviewMode(false);
		// The camera is opened off the UI thread so that a slow open doesn't hold up onCreate.
		new Thread(new CameraInitRunnable(this)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		orientationListener.enable();
		// Mount, eject and scanner broadcasts re-check storage while the screen is in front. These
		// broadcasts carry a file Uri, so the filter needs the "file" scheme to match them.
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_EJECT);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
		filter.addDataScheme("file");
		registerReceiver(mediaReceiver, filter);
		// Storage is read again here because broadcasts sent while the screen was paused were
		// never received.
		updateStorageState(MessageUtils.isExternalStorageMounted());
		// The camera is reopened only after onPause closed it. On the first resume, the thread
		// started in onCreate is already opening it.
		if (cameraClosedOnPause) {
			cameraClosedOnPause = false;
			boolean reopen;
			// cameraDevice is read under the monitor because the init thread writes it.
			synchronized (this) {
				reopen = cameraDevice == null;
			}
			if (reopen) {
				new Thread(new CameraInitRunnable(this)).start();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		orientationListener.disable();
		unregisterReceiver(mediaReceiver);
		// Recording stops before the camera closes, because the recorder is still using the
		// unlocked camera.
		stopVideoRecording();
		synchronized (this) {
			if (cameraDevice != null) {
				CameraHolder.getInstance().closeCamera();
				cameraDevice = null;
			}
		}
		cameraClosedOnPause = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		synchronized (this) {
			if (cameraDevice != null) {
				CameraHolder.getInstance().closeCamera();
				cameraDevice = null;
			}
		}
	}

	/** Opens the camera through CameraHolder and starts the preview once the surface exists. */
	void openCamera() throws CameraException {
		Camera camera = CameraHolder.getInstance().open(cameraId);
		// Assigned under the monitor because this runs on the init thread while onPause or
		// onDestroy may clear the field on the UI thread.
		synchronized (this) {
			cameraDevice = camera;
		}
		DisplayUtils.setCameraDisplayOrientation(this, cameraId, camera);
		// If the surface isn't ready yet this does nothing, and surfaceCreated starts the preview
		// later.
		startPreview();
	}

	/**
	 * openCamera and surfaceCreated both call this, and whichever comes second finds the camera
	 * and the surface ready. A failure is printed and leaves the screen without a preview.
	 */
	private synchronized void startPreview() {
		if (cameraDevice != null && surfaceHolder.getSurface() != null) {
			try {
				cameraDevice.setPreviewDisplay(surfaceHolder);
				cameraDevice.startPreview();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	void setOrientationIndicator(int degrees) {
		// Turns the shutter icon against the device angle so it stays upright.
		recordButton.setRotation(-degrees);
	}

	/** Starts recording into path (a new file in the video folder when path is null). */
	void startVideo(String path, Activity activity) {
		// A long press before the init thread has opened the camera, or while storage is gone,
		// does nothing.
		if (recording || !storageAvailable || openFailed || cameraDevice == null) {
			return;
		}
		if (path == null) {
			File dir = new File(MessageUtils.getCacheDirectory(activity) + File.separator + StoragePaths.videoDir);
			dir.mkdirs();
			// The file is named after the current time in milliseconds, so a recording started
			// without a path gets a new file.
			path = dir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".3gp";
		}
		currentVideo = path;
		Intent intent = getIntent();
		// A missing extra gives 0, and only positive limits are applied below, so 0 means no
		// limit.
		long sizeLimit = intent.getLongExtra(MediaStore.EXTRA_SIZE_LIMIT, 0L);
		int durationLimit = intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0);
		try {
			// The camera must be unlocked before MediaRecorder.setCamera. releaseRecorder's
			// reconnect takes it back afterwards.
			cameraDevice.unlock();
			recorder = new MediaRecorder();
			recorder.setCamera(cameraDevice);
			// MediaRecorder needs its sources, then the output format, then the encoders, in that
			// order, or its setters throw.
			recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H263);
			recorder.setOutputFile(path);
			recorder.setPreviewDisplay(surfaceHolder.getSurface());
			recorder.setOrientationHint(orientationCompensation % 360);
			if (sizeLimit > 0) {
				recorder.setMaxFileSize(sizeLimit);
			}
			if (durationLimit > 0) {
				// The extra is in seconds and the recorder takes milliseconds: 15 becomes 15000.
				recorder.setMaxDuration(durationLimit * 1000);
			}
			recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
				@Override
				public void onInfo(MediaRecorder mr, int what, int extra) {
					// Reaching either limit ends the recording through the same path as the
					// shutter, so review mode follows.
					if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
							|| what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
						stopVideoRecording();
					}
				}
			});
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			e.printStackTrace();
			releaseRecorder();
			DisplayUtils.showAlertDialog(this, getString(StringResources.camera_error_title),
					getString(StringResources.record_error));
			return;
		}
		// The state changes only after start() has succeeded.
		recording = true;
		orientationLocked = true;
		recordingStart = SystemClock.uptimeMillis();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		recordButton.setImageResource(DrawableResources.post_ico_pause_video_nor);
		// Starts the once-a-second loop that updates the elapsed time.
		updateRecordingState();
	}

	/** Ends the recording, if one runs, and shows the review. */
	void stopVideoRecording() {
		if (!recording) {
			return;
		}
		// The flags are cleared first, so a second call (for example from onInfo and then onPause)
		// returns at once.
		recording = false;
		orientationLocked = false;
		try {
			// stop() throws a RuntimeException when no valid data was recorded, for example when
			// stopped right after starting. The exception is printed and cleanup still runs.
			recorder.stop();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		releaseRecorder();
		recordButton.setImageResource(DrawableResources.post_ico_take_video_nor);
		// Message 4 goes out before review mode is shown and message 5 after it.
		handler.sendEmptyMessage(4);
		setReviewMode(true);
		handler.sendEmptyMessage(5);
	}

	private void releaseRecorder() {
		// The recorder is released before reconnect(), so the camera is free again for this
		// process's preview.
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
		if (cameraDevice != null) {
			try {
				cameraDevice.reconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	void discardVideo(String path) {
		// The result of delete() is ignored. Clearing currentVideo makes the next recording create
		// a new file.
		if (path != null) {
			new File(path).delete();
		}
		currentVideo = null;
	}

	/** Review mode shows send and cancel in place of the shutter. */
	void setReviewMode(boolean review) {
		int inReview = review ? View.VISIBLE : View.GONE;
		sendButton.setVisibility(inReview);
		cancelButton.setVisibility(inReview);
		thumbnailView.setVisibility(inReview);
		recordButton.setVisibility(review ? View.GONE : View.VISIBLE);
		if (!review) {
			// Leaving review resets the time to 0 and sends message 6 to the handler.
			recordingTimeView.setText(MessageUtils.formatDuration(0));
			handler.sendEmptyMessage(6);
		}
	}

	void showThumbnail() {
		Bitmap thumbnail = ImageUtils.createVideoThumbnail(currentVideo, MediaStore.Images.Thumbnails.MINI_KIND);
		// The previous image is kept when no thumbnail can be made, for example when currentVideo
		// is null.
		if (thumbnail != null) {
			thumbnailView.setImageBitmap(thumbnail);
		}
	}

	/** Switches between the back and front cameras while not recording. */
	void switchMode(boolean toggle) {
		// Does nothing when toggle is false, while recording, or with fewer than two cameras.
		if (!toggle || recording || CameraHolder.getInstance().getCameraCount() < 2) {
			return;
		}
		synchronized (this) {
			if (cameraDevice != null) {
				CameraHolder.getInstance().closeCamera();
				cameraDevice = null;
			}
		}
		// Cycles the camera id: with two cameras it goes 0, then 1, then back to 0.
		cameraId = (cameraId + 1) % CameraHolder.getInstance().getCameraCount();
		new Thread(new CameraInitRunnable(this)).start();
	}

	void updateRecordingState() {
		if (!recording) {
			return;
		}
		// Shows whole seconds, so 2500 ms shows 2. Each call schedules the next one a second
		// later, and the chain ends once recording is false.
		int seconds = (int) ((SystemClock.uptimeMillis() - recordingStart) / 1000);
		recordingTimeView.setText(MessageUtils.formatDuration(seconds));
		handler.postDelayed(new CameraUpdateRunnable(this), 1000);
	}

	void updateStorageState(boolean available) {
		storageAvailable = available;
		// The shutter also stays disabled when opening failed. Without storage, the time view
		// shows the no-storage text.
		recordButton.setEnabled(available && !openFailed);
		if (!available) {
			recordingTimeView.setText(StringResources.no_storage);
		}
	}

	private void sendVideo() {
		// File.length() is 0 for a missing file, so a missing or empty file both count as nothing
		// recorded and give RESULT_CANCELED.
		if (currentVideo != null && new File(currentVideo).length() > 0) {
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(currentVideo))));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	@Override
	public void onShutterButtonLongPressed(ShutterButton button) {
		// currentVideo is passed in, so after discardVideo it is null and startVideo makes a new
		// file.
		if (recording) {
			stopVideoRecording();
		} else {
			startVideo(currentVideo, this);
		}
	}

	@Override
	public void onShutterButtonFocusChanged(ShutterButton button, boolean pressed) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
