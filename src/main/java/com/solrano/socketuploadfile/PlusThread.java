/*
 * Once-a-second supervisor for UploadManager. Each pass refreshes the network state and marks the
 * link down after 40 seconds without a pong or when the socket is missing or closed. It then calls
 * connectSocket, fails all uploads after 600 seconds without any response or hourly while
 * connected, and resends unacknowledged messages. A heartbeat is queued every 20 seconds.
 */
package com.solrano.socketuploadfile;

import android.util.Log;

import com.solrano.socketuploadfile.bean.SocketMessage;

public class PlusThread extends Thread {

	final UploadManager uploader;

	public PlusThread(UploadManager uploadManager) {
		uploader = uploadManager;
	}

	@Override
	public void run() {

		while (!uploader.stopped) {

			try {
				Thread.sleep(1000);
				Log.d("CSolranoUpLoad", "PlusThread running");

				// 初始化网络状态
				uploader.initNetWorkState(uploader.context);

				// 检查是否长时间没有收到pong，则认为socket已经断掉
				if (System.currentTimeMillis() - uploader.lastPongTime > 1000 * 4 * 10) {
					uploader.connected = false;
					// Restarting the pong clock keeps the next 40 seconds from tripping this check
					// again.
					uploader.lastPongTime = System.currentTimeMillis();
				}

				// 检查server是否在线
				uploader.checkOnline();

				// socket为空或已断开
				if (uploader.socket == null
						|| uploader.socket.isClosed() == true
						|| uploader.socket.isConnected() == false) {
					Log.d("CSolranoUpLoad", "plusthread disconnect socket");
					uploader.connected = false;
				}

				// 重新连接
				uploader.connectSocket();

				// 如果超过600秒没有任何响应，则停止服务
				if (System.currentTimeMillis() - uploader.lastResponseTime > 1000 * 600) {
					// failAllUploads ends in onDestroy, which sets stopped, so the loop exits
					// after this pass.
					uploader.failAllUploads();
					Log.d("CSolranoUpLoad", "超过600秒没有任何响应，停止服务");
				}
				// 重置保护
				if (uploader.connected) {
					// 1小时重置一次
					if (System.currentTimeMillis() - uploader.lastResetTime > 1000 * 3600) {
						uploader.failAllUploads();
						Log.d("CSolranoUpLoad", "超过3600秒服务重置");
					}

					// 重传超时未应答的消息
					SocketMessage msg;
					while ((msg = uploader.ackQueue.pollStale(5)) != null) {
						uploader.enqueueMessage(msg);
					}
				} else {
					// Skips the heartbeat while disconnected; the next pass tries connectSocket
					// again.
					continue;
				}
			} catch (Exception ex) {
			}

			// 每20秒发送一次心跳包
			if (uploader.connected) {
				if (System.currentTimeMillis() - uploader.lastHeartbeatTime > 1000 * 2 * 10) {
					uploader.sendHeartbeat();
					uploader.lastHeartbeatTime = System.currentTimeMillis();
				}
			}
		}
	}
}
