package com.solrano.lxsystemmanager.deviceinfo;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.solrano.lxsystemmanagerui.view.RoundProgressBar;

/**
 * 进度条动画
 * 
 * 
 */
class ProgressAnimator implements Runnable {
	final SystemInfoFragment _host;
	ProgressAnimator(SystemInfoFragment host) {

		_host = host;
		targetProgress = 0;
		progressHandler = new ProgressHandler(this);
	}

	// 目标进度
	private int targetProgress;
	private Handler progressHandler;


	/**
	 * 进度条
	 */
	private RoundProgressBar progressBar;

	TextView label;

	/**
	 * 设置目标进度
	 * 
	 * @param target
	 * @return
	 */
	public ProgressAnimator setTarget(int target) {
		targetProgress = target;
		return this;
	}

	/**
	 * 设置文本标签
	 * 
	 * @param label
	 * @return
	 */
	public ProgressAnimator setLabel(TextView label) {
		this.label = label;
		return this;
	}

	/**
	 * 设置进度条
	 * 
	 * @param bar
	 * @return
	 */
	public ProgressAnimator setBar(RoundProgressBar bar) {
		this.progressBar = bar;
		return this;
	}

	/**
	 * Steps by 2 every 50 ms, so a target of 75 ends at 75 after about 1.9 s: the last step is
	 * cut to 1 for an odd target.
	 */
	@Override
	public void run() {
		// 进度条动画
		int i = 0;
		while (i < targetProgress) {
			i = Math.min(i + 2, targetProgress);
			Message msg = new Message();
			msg.arg1 = i;
			// The label is updated through the handler, while the bar is set from this worker
			// thread.
			progressHandler.sendMessage(msg);
			progressBar.setProgress(i);
			try {
				Thread.sleep(50);
			} catch (Exception als) {
				als.printStackTrace();
			}
		}
	}
}
