/*
 * Runnable, run on its own thread, that sleeps for durationMs (at least 1500) and then dismisses
 * the dialog; if interrupted, it prints the exception and still dismisses.
 */
package com.solrano.lexungallery.customerview;

/**
 * 延时关闭提示窗的任务
 */
class TipDismissTask implements Runnable {
	final TipDialog dialog;

	TipDismissTask(TipDialog dialog) {
		this.dialog = dialog;
	}

	public void run() {
		if (this.dialog.durationMs < 1500) {
			this.dialog.durationMs = 1500;
		}

		try {
			Thread.currentThread();
			Thread.sleep(this.dialog.durationMs);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.dialog.dismiss();
	}
}
