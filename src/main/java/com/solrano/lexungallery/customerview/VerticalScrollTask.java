/*
 * Runnable that animates a vertical pan of a MyImageView at a fixed rate, re-posting itself on the
 * view's handler until duration ms have passed.
 */
package com.solrano.lexungallery.customerview;

/**
 * 垂直方向滚动处理
 */
class VerticalScrollTask implements Runnable {
	final MyImageView view;
	private final float duration;
	private final long startTime;
	private final float rate;

	VerticalScrollTask(MyImageView view, float duration, long startTime,
			float rate) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.rate = rate;
	}

	public void run() {
		long now = System.currentTimeMillis();
		float currentMs = Math.min(duration, now - startTime);
		
		// Moves only by the total offset due now minus view.animatedY; e.g. 0.5 px/ms at 100 ms
		// with 40 applied moves 10.
		float deltaY = rate * currentMs - view.animatedY;
		view.translateBy(0, deltaY);
		view.animatedY = rate * currentMs;
		// 循环执行
		if (currentMs < duration) {
			view.handler.post(this);
		}
	}
}
