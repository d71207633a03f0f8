/*
 * Posted with a delay from onCreate; it sends what=3 so the handler runs the root check on the
 * main thread.
 */
package com.solrano.lxsystemmanager.fontmanager;

class InitDelayRunnable implements Runnable {
	final FontManagerActivity activity;

	InitDelayRunnable(FontManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
			// 弹出提示
			activity.handler.sendEmptyMessage(3);
	}
}
