/*
 * Runs every 100 ms while recording, counting tenths of a second in recordTicks. On every tenth
 * tick it posts the whole seconds to the handler as message 1, so tick 30 sends 3.
 */
package com.solrano.sendtopic.face;

import android.os.Message;

import java.util.TimerTask;

class RecordTimerTask extends TimerTask {
			RecordTimerTask(VoiceManager voiceManager) {
				super();
				this.voiceManager = voiceManager;
			}

			final VoiceManager voiceManager;

			public void run() {
				voiceManager.recordTicks++;
				if (voiceManager.recordTicks % 10 == 0) {
					Message msg = Message.obtain();
					msg.what = 1;
					msg.arg1 = voiceManager.recordTicks / 10;
					voiceManager.handler.sendMessage(msg);
				}
			}
		}
