/*
 * The thread only reads UploadManager state: the socket, connected, networkState and recvStopped.
 * It writes back connected = false on any read error or interrupt, which makes later passes sleep
 * until the flag is set true again. Every received line resets lastAckTime to 0. All lines except
 * "b" also refresh the static lastResponseTime.
 */
package com.solrano.socketuploadfile;

import android.util.Log;

import com.solrano.common.util.ConsoleLog;
import com.solrano.socketuploadfile.b.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads newline-delimited replies from the uploader's control socket and hands each line to
 * processBackMsg; it loops until recvStopped is set, sleeping while the network or connection is
 * down.
 */
public class ReceiveThread extends Thread {
	final UploadManager uploader;
	public ReceiveThread(UploadManager uploader) {
		super();
		this.uploader = uploader;
	}

	@Override
	public void run() {
		while (!uploader.recvStopped) {
			InputStream input = null;
			BufferedReader reader = null;
			try {
				Log.d("hwd", "RecevieThread is running");
				// The three checks run in order and each sleeps one second and retries: network
				// down, then socket missing, closed or unconnected, then the manager's own
				// connected flag.
				if (uploader.networkState == -1) {
					Log.d("RecevieThread", "网络不可用，RecevieThread休眠");
					Thread.sleep(1000);
					continue;
				}
				if (uploader.socket == null || uploader.socket.isClosed()
						|| !uploader.socket.isConnected()) {
					Log.d("RecevieThread", "没有连接上服务器，RecevieThread休眠");
					Thread.sleep(1000);
					continue;
				} // 必须全部检查 有可能前两个ok 但是 isConnected已经为false了
				if (!uploader.connected) {
					Log.d("RecevieThread",
							"没有连接上服务器，RecevieThread休眠 isSocketConnected");
					Thread.sleep(1000);
					continue;
				} // 连接上服务端
				// Short pause before reading once all checks pass.
				Thread.sleep(100);
				if (uploader.socket != null) {
					try {
						input = uploader.socket.getInputStream();
						// A fresh reader is built each time the outer loop reaches a live socket,
						// so any lines buffered by an earlier reader are not carried over.
						reader = new BufferedReader(new InputStreamReader(input));
						while (!uploader.recvStopped) {
							String msgline = null;
							try {
								// readLine blocks until a full line arrives; null means the peer
								// closed the stream, which ends the inner loop.
								msgline = reader.readLine();
								Log.d("CSolranoUpLoad","00收到消息："+msgline);
								if (null != msgline) {
									// A "b" line does not count as a response for
									// lastResponseTime, but it still clears lastAckTime below.
									if (!msgline.equals("b")) {
										UploadManager.lastResponseTime = System.currentTimeMillis();
									}
									uploader.lastAckTime = 0L;
									LogUtil.log("RecevieThread:"	+ msgline);
									uploader.processBackMsg(msgline);
								} else
									break;
							} catch (IOException e) {
								// Marking the connection lost stops the outer loop from reading
								// again until connected is set true elsewhere.
								uploader.connected = false;
								ConsoleLog.printStackTrace(e);
								LogUtil.log("RecevieThread error1:"	+ e.toString());
								break;
							} // end try
						} // end while
						// Closing a socket's input stream also closes the socket itself.
						if (input != null)
							input.close();
					} // end try
					catch (IOException ex) {
						uploader.connected = false;
						LogUtil.log("RecevieThread error1:" + ex.toString());
						Log.d("CSolranoUpLoad","从服务器接收消息错误，RecevieThread休眠 ，等待重连后再启动本线程");
						continue;
					}
				}
			} catch (InterruptedException e) {
				// Interruption during any sleep counts as a lost connection. The loop then
				// continues while recvStopped is false.
				uploader.connected = false;
				LogUtil.log("RecevieThread error2:" + e.toString()); 
			}
		}
	}

}
