/*
 * On every Timer run, posts a code-1 message to fingerView.handler, so the work runs on the
 * handler's thread rather than the Timer's.
 */
package com.solrano.message.ex.doodle;

import android.os.Message;

import java.util.TimerTask;

class FingerRedrawTask extends TimerTask {
	final FingerView fingerView;
	
	FingerRedrawTask(FingerView fingerView){
		this.fingerView = fingerView;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		fingerView.handler.sendMessage(message);
	}
}
