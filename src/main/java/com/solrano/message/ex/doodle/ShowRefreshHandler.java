/*
 * Schedules FingerShowView redraws. scheduleRedraw keeps at most one pending message 0, and
 * handleMessage refreshes only while active. pause clears active yet refreshes once immediately,
 * and resume re-enables later redraws.
 */
package com.solrano.message.ex.doodle;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class ShowRefreshHandler extends Handler {
	final FingerShowView view;
	
	private boolean active = true;
	
	ShowRefreshHandler(FingerShowView view){
		this.view = view;
	}

	public void pause() {
		active = false;
		view.refresh();
	}

	public void scheduleRedraw(int delay) {
		// Removing first means repeated calls postpone a single redraw instead of stacking
		// several.
		removeMessages(0);
		sendMessageDelayed(obtainMessage(0), delay);
	}

	public void resume() {
		active = true;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 判断是否为暂停状态
		if (active) {
			// 刷新界面
			view.refresh();

		}
	}
}
