package com.solrano.sendtopic.face;

import android.os.Handler;
import android.os.Message;

 /**
  * Runs on the thread that created it and shows elapsed recording time from RecordTimerTask
  * messages in the VoiceManager's time view. Up to 60 it shows seconds only; above that it shows
  * minutes and seconds, so 75 becomes 1'15''.
  */
 class RecordTimeHandler extends Handler {
	RecordTimeHandler(VoiceManager voiceManager) {
		super();
		this.voiceManager = voiceManager;
	}
	final VoiceManager voiceManager;
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			if (msg.arg1 <= 60) {
				voiceManager.timeView.setText(msg.arg1 + "''");
			} else {
				voiceManager.timeView.setText(msg.arg1 / 60 + "'" + (msg.arg1 % 60) + "''");
			}
		}
	}
}
