/*
 * Process-wide singleton that records voice clips to AMR files and plays clips back. During
 * recording a 100 ms Timer runs RecordTimerTask, which counts ticks and posts seconds through
 * RecordTimeHandler to timeView. togglePlay uses recordTicks as its progress maximum, so it
 * expects the clip just recorded. playAudio drives list playback with a frame animation, while
 * togglePlay drives a button, label and progress bar. Both share one MediaPlayer field and one
 * timer field, so starting either one stops or replaces the other's player.
 */
package com.solrano.sendtopic.face;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.sendtopic.view.CircleProgressBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("SimpleDateFormat") public class VoiceManager {

	private MediaPlayer player = null;
	private MediaRecorder recorder = null;
	private static VoiceManager instance;

	private String playingPath = "";
	private ImageView animView;
	
	int recordTicks = 0;
	int playTicks = 0;
	Timer timer;
	TimerTask recordTask;
	
	Handler handler;
	
	public String recordPath;
	
	public String cacheDir;

	public TextView timeView;
	
	Context context;

	/**
	 * Every call resets recordTicks and recordPath, even on an existing instance. The Context from
	 * the first call is kept for the life of the process.
	 */
	public static VoiceManager getInstance(Context context) {
		if (VoiceManager.instance == null) {
			VoiceManager.instance = new VoiceManager(context);
		}
		VoiceManager.instance.recordTicks = 0;
		VoiceManager.instance.recordPath = null;
		return VoiceManager.instance;
	}

	/**
	 * cacheDir is fixed here, so the SD-card check runs only once per process.
	 */
	private VoiceManager(Context context) {
		super();
		cacheDir = getCacheDir(context);
		this.context = context;
		initHandler();
	}

	private void initHandler() {
		handler = new RecordTimeHandler(this);
	}

	/**
	 * Creates a recorder only when none exists. startRecording needs this first: with a null
	 * recorder it just creates one and shows a hint instead of recording.
	 */
	public void initRecorder(){
		if(recorder == null){
			try {
				recorder = new MediaRecorder();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 停止动画
	 * 
	 * @param imgv
	 */
	void stopAnimation(ImageView imgv) {
		try {
			((AnimationDrawable) imgv.getBackground()).stop();
			((AnimationDrawable) imgv.getBackground()).selectDrawable(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 播放或停止语音，返回播放时长
	 */
	public int playAudio(String path, ImageView imgv) {
		int seconds = 0;

		// Tapping the clip that is playing, on the same view, stops it. Any other call stops the
		// current clip and starts the new one.
		if (path.equals(playingPath) && this.animView == imgv && this.player != null && player.isPlaying()) {
			stopPlayback();
			stopAnimation(imgv);
			System.out.println("收到停止的消息了啊");
		} else {

			if (player != null) {
				stopAnimation(this.animView);
				stopPlayback();
			}
			player = new MediaPlayer();
			player.setOnCompletionListener(new PlayCompletionListener(this,imgv));
			try {
				this.animView = imgv;
				playingPath = path;
				player.setDataSource(path);
				player.prepare();
				// The returned value is getDuration's result in milliseconds. It stays 0 when
				// stopping or when setup throws.
				seconds = player.getDuration();
				player.start();
				try {
					((AnimationDrawable) imgv.getBackground()).start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return seconds;
	}

	public void setTimeView(TextView timeView) {
		this.timeView = timeView;
	}

	public void togglePlay(String path, ImageButton imgBtn, TextView txt, CircleProgressBar progress) {
		// Starts playback when nothing is playing; otherwise it stops the current clip.
		if (player == null || !player.isPlaying()) {
			
			progress.setVisibility(View.VISIBLE);
			// The bar's maximum is recordTicks minus 3. For a 5.0 s recording that is 50 ticks, so
			// the bar fills after 47 ticks of the 100 ms PlayProgressTask.
			progress.setMaxProgress(this.recordTicks - 3);
			progress.setProgress(0);
			playTicks = 0;
			timer = new Timer();
			recordTask = new PlayProgressTask(this, progress);
			imgBtn.setImageResource(DrawableResources.public_sqlt_vioce_icon_stop);
			txt.setText("点击停止");
			if (player != null) {
				player.release();
			}
			player = new MediaPlayer();
			player.setOnCompletionListener(new PlayResetListener(this,imgBtn,txt,progress));
			try {
				player.setDataSource(path);
				player.prepare();
				player.start();
				// The progress task is scheduled only after start succeeds. If setDataSource or
				// prepare throws, the new timer has no task.
				timer.schedule(recordTask, 100, 100);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			this.stopPlayback();
			imgBtn.setImageResource(DrawableResources.public_sqlt_vioce_icon_play);
			txt.setText("点击播放");
			timer.cancel();
			progress.setProgress(0);
		}
	}

	/**
	 * Builds the base name from the current time formatted down to milliseconds; startRecording
	 * appends ".amr".
	 */
	public String generateFileName() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
		String str = sdf.format(new Date());
		return str + (int) Math.random();
	}

	public String getCacheDir(Context context) {
		// 定义缓存目录
		if (isSdCardMounted()) {
			return Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/" + "solrano/htc/.cache/";
		} else {
			// SDCard 不能用,存到应用程序私有目录里
			return context.getFilesDir().getAbsolutePath();
		}
	}

	public boolean isSdCardMounted() {
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * With no recorder, this only creates one and shows the too-short hint, or the unavailable
	 * message if creation throws. With a recorder, it builds a fresh MediaRecorder that writes
	 * AMR-NB audio in an MPEG-4 container to a new path under cacheDir.
	 */
	public void startRecording() {
		System.out.println(recorder == null);
		if (recorder == null) {
			
			try {
				recorder = new MediaRecorder();
				timeView.setVisibility(View.VISIBLE);
				timeView.setText("录音时间过短");
			} catch (Exception e) {
				timeView.setVisibility(View.VISIBLE);
				// A failed recorder gives -10 ticks, so getRecordSeconds reports -1 until the next
				// reset.
				recordTicks = -10;
				timeView.setText("当前录音控件不可用");
			}

		} else {
			try {
				timer = new Timer();
				recordTask = new RecordTimerTask(this);
				recordTicks = 0;

				File dir = new File(cacheDir);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				recordPath = cacheDir + generateFileName() + ".amr";
				recorder = new MediaRecorder();// 创建录音机对象
				// 设置音频来源(一般为麦克风)
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
				recorder.setOutputFile(recordPath);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

				// prepare must follow the source, format, output file and encoder settings, and
				// start must follow prepare, as MediaRecorder requires.
				recorder.prepare();

				timeView.setVisibility(View.VISIBLE);
				timeView.setText("0'");
				// The tick timer starts just before recording, so the shown time follows the
				// recorder. If any step throws, stopRecording cancels the timer and releases the
				// recorder.
				timer.schedule(recordTask, 100, 100);
				recorder.start();
			} catch (Exception e) {
				stopRecording();
				e.printStackTrace();
			}
		}
	}

	/**
	 * Converts 100 ms ticks to whole seconds, so 57 ticks gives 5.
	 */
	public int getRecordSeconds() {
		return recordTicks / 10;
	}

	/** 停止录音并返回录音文件路径 **/
	public String stopRecording() {

		// Cancels the tick timer, then stops the recorder and releases it in finally even when
		// stop throws. The field is not cleared; the next startRecording replaces it.
		try {
			if(timer!=null){
				timer.cancel();
			}
			if (recorder != null) {
				try {
					recorder.stop();// 停止录音
				} finally {
					recorder.release();// 释放录音资源
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return recordPath;
	}

	/**
	 * Stops the current animation, cancels the shared timer and releases the player. Setting
	 * player to null makes both playAudio and togglePlay treat playback as stopped.
	 */
	public void stopPlayback() {
		if (animView != null) {
			try {
				((AnimationDrawable) animView.getBackground()).stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(timer!=null){
			timer.cancel();
		}
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
