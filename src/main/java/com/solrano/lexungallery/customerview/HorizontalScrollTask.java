/*
 * Runnable that animates a horizontal pan of a MyImageView at a fixed rate, re-posting itself on
 * the view's handler until duration ms have passed.
 */
package com.solrano.lexungallery.customerview;

/**
 * 水平方向滚动处理
 */
class HorizontalScrollTask implements Runnable {
	final MyImageView view;
	private final float duration;
	private final long startTime;
	private final float rate;

	HorizontalScrollTask(MyImageView view, float duration, long stratTime,
			float rate) {
		this.view = view;
		this.duration = duration;
		this.startTime = stratTime;
		this.rate = rate;
	}

	public void run() {
		long now = System.currentTimeMillis();
		float currentMs = Math.min(duration, now - startTime);
		// Moves only by the total offset due now minus view.animatedX, the offset already applied;
		// e.g. 0.5 px/ms at 100 ms with 40 applied moves 10.
		float deltaX = rate * currentMs - view.animatedX;
		view.translateBy(deltaX, 0);
		view.animatedX = rate * currentMs;

		// 循环执行
		if (currentMs < duration) {
			view.handler.post(this);
		}
	}
}
