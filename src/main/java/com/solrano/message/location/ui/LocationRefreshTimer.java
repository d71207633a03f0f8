/*
 * Schedules a RefreshTask every five minutes on one Timer, running at once; start and stop guard
 * on task so repeated calls never stack tasks.
 */
package com.solrano.message.location.ui;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class LocationRefreshTimer {

	private final Timer timer = new Timer();
	private TimerTask task = null;
	Handler handler = null;

	public LocationRefreshTimer(Handler handler) {
		this.handler = handler;
	}

	public void start() {
		if (task == null) {
			task = new RefreshTask(this);
			// 5 * 60 * 1000 = 300000 ms, so a five-minute period.
			timer.schedule(task, 0, 5 * 60 * 1000);
		}
	}

	public void stop() {
		if (task != null) {
			task.cancel();
			// A cancelled TimerTask cannot be scheduled again, so clearing it lets start create a
			// fresh one.
			task = null;
		}
	}
}
