/*
 * Records microphone audio into files in a cache subdirectory and reports each file's path, its
 * size and how long the recording lasted. A single shared instance is created on the first
 * getInstance call. startRecording builds and starts a fresh MediaRecorder, and stopRecording
 * stops and releases it while stamping the stop time. reset stops the recording, clears the start
 * time and the path, and then leaves an idle recorder in place.
 */
package com.solrano.message.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import com.solrano.message.resource.StoragePaths;
import com.solrano.message.util.MessageUtils;

import java.io.File;

public class AudioRecordManager {

	private Context appContext = null;
	MediaRecorder recorder;
	// 音频文件存放路径
	public String dirPath = "";
	String outputPath = null;
	private long startTime = 0;
	private long stopTime = 0;
	public final int STATE_RECORDING = 1;
	public final int STATE_STOPPED = 2;
	private int state = 0;
	private static AudioRecordManager instance = null;
	
	
	
	private AudioRecordManager(Context _ctx) {
		this.appContext = _ctx;
		this.dirPath = MessageUtils.getCacheDirectory(appContext) + File.separator
				+ StoragePaths.sendRecordDir;
		ensureDirExists();

	}
	

	/**
	 * 得到AudioRecordManager单例对象
	 * @param _ctx
	 * @return
	 */
	public static AudioRecordManager getInstance(Context _ctx){
		// The check is lazy and unsynchronized; the context passed first is kept, and contexts
		// passed in later calls are ignored.
		if (instance == null) {
			instance = new AudioRecordManager(_ctx);
		}
		return instance;
	}

	/**
	 * 初始化记录器
	 */
	public void initRecorder() {
		if (recorder == null) {
			try {
				recorder = new MediaRecorder();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 验证目录是否存在，没有则创建目录
	 */
	public void ensureDirExists() {
		File dir = new File(dirPath);
		if (dir != null) {
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
	}

	/**
	 * 开始录音
	 */
	public void startRecording() {
		try {
			ensureDirExists();
			startTime = System.currentTimeMillis();
			// The file is named by the start time in milliseconds, so a start time of 12345 gives
			// dirPath/12345.amr.
			outputPath = dirPath + File.separator + startTime + ".amr";
			recorder = new MediaRecorder();
			// MediaRecorder needs the source, format, encoder and output file set before prepare,
			// and prepare must come before start.
			recorder.setAudioSource(android.media.MediaRecorder.AudioSource.MIC); // "MIC":从麦克风采集声音
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			recorder.setOutputFile(outputPath);
			recorder.prepare(); // 准备录制
			// Zeroing stopTime makes getDuration return 0 while this recording runs.
			stopTime = 0;
			recorder.start(); // 开始录制
			state = STATE_RECORDING;
		} catch (Exception e) {
			Log.e("reording", "prepare() failed");
		}
	}

	/**
	 * 重设
	 */
	public void reset() {
		stopRecording();
		startTime = 0;
		outputPath = "";
		// stopRecording has cleared the recorder, so this creates a new idle one and hasRecorder
		// becomes true.
		initRecorder();
	}

	/**
	 * 删除输出文件
	 */
	public void deleteOutputFile() {
		if (outputPath != null) {
			File file = new File(outputPath);
			if (file != null && file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * 停止录音并释放资源
	 */
	public void stopRecording() {
		try {
			if (recorder != null) {
				state = STATE_STOPPED;
				stopTime = System.currentTimeMillis();
				recorder.stop(); // 停止录制
				recorder.release();// 释放资源，停止资源综合利用
				recorder = null;

			}
		} catch (Exception e) {
			// MediaRecorder.stop throws when no valid audio was captured, for example right after
			// start, so the recorder is still released and cleared here.
			if (recorder != null) {
				recorder.release();
				recorder = null;
			}
		}
	}

	/**
	 * 获取文件大小
	 * 
	 * @return 文件大小 单位byte字节
	 */
	public long getFileLength() {
		long fl = 0;
		if (outputPath != null) {
			File file = new File(outputPath);
			if (file != null && file.exists()) {
				fl = file.length();
			}
		}
		return fl;
	}

	/**
	 * 获取音频输出路径
	 * 
	 * @return 音频输出路径
	 */
	public String getOutputPath() {
		return outputPath;
	}

	/**
	 * 
	 * @return 时长 单位毫秒
	 */
	public long getDuration() {
		// A start at 1000 and a stop at 4500 give 3500 ms.
		if (stopTime > startTime && stopTime > 0) {
			return stopTime - startTime;
		}
		return 0;
	}

	public boolean hasRecorder() {
		return recorder != null;
	}
}
