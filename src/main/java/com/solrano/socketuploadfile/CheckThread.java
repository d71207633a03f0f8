/*
 * Watchdog loop that clears UploadManager.connected once more than 5 seconds pass after a nonzero
 * lastAckTime. With no network, with no ack time, or after a timeout, it waits on its own monitor
 * until wakeCheckThread notifies it or onDestroy interrupts it.
 */
package com.solrano.socketuploadfile;

import android.util.Log;

/**
 * 检查线程。超过5秒没有收到应答时将连接标记为断开
 */
public class CheckThread extends Thread {

	final UploadManager uploader;

	public CheckThread(UploadManager uploadManager) {
		uploader = uploadManager;
	}

	@Override
	public void run() {
		while (!uploader.stopped) {

			try {

				// 无网络
				if (uploader.networkState == -1) {
					Log.d("CSolranoUpLoad", "网络不可用,CheckThread wait");
					synchronized (this) {
						try {
							wait();
						} catch (InterruptedException e) {
						}
					}
				}

				if (uploader.lastAckTime == 0) {
					synchronized (this) {
						try {
							wait();
						} catch (InterruptedException e) {
						}
					}
				}
				Thread.sleep(100);
				if (System.currentTimeMillis() - uploader.lastAckTime > 1000 * 5
						&& uploader.lastAckTime != 0) {
					uploader.connected = false;
					// Zeroing it makes later passes wait rather than time out again on the same
					// stale value.
					uploader.lastAckTime = (long)0;
					synchronized (this) {
						try {
							wait();
						} catch (InterruptedException e) {
						}
					}
				}
			} catch (Exception ex) {

			}
		}
	}

}
