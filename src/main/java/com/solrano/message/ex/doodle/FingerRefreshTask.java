/*
 * Each time the Timer fires, sends a new message with code 1 to fingerView.handler, moving the
 * handling off the Timer thread.
 */
package com.solrano.message.ex.doodle;

import android.os.Message;

import java.util.TimerTask;

class FingerRefreshTask extends TimerTask {
	
	final FingerView fingerView;
	
	FingerRefreshTask(FingerView fingerView){
		this.fingerView = fingerView;
	}
	
	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		fingerView.handler.sendMessage(message);
	}

}
