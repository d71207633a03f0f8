/*
 * Shows each step posted by ProgressAnimator as a percent label, on the looper of the thread that
 * built the animator; with a null label, messages do nothing.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

	final ProgressAnimator _host;

	ProgressHandler(ProgressAnimator host) {
		_host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		
				if(_host.label!=null)	// 更新文本
					_host.label.setText(new StringBuilder().
							append(msg.arg1).
							append("%").toString());
	}
}
