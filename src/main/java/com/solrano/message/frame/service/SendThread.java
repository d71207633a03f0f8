/*
 * Writes MessageQueue entries to the service socket, one line each, until sendStopped is set. When
 * disconnected, it flushes pending messages if the network is down, wakes the plus thread, and
 * parks on its own monitor. With an empty queue it also parks until MessageQueue.notifySender
 * wakes it. Each non-feedback message longer than ten characters is saved to the offline
 * QueueTable before writing, and a write error marks both socket and network unavailable.
 */
package com.solrano.message.frame.service;

import android.util.Log;

import com.solrano.message.frame.service.storage.QueueTable;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Queue;

public class SendThread extends Thread {
	final CSolranoCommService service;

	public SendThread(CSolranoCommService service) {
		this.service = service;
	}

	@Override
	public void run() {
		while (!service.sendStopped) {
			{
				String msgStr = "";
				try {
					// Pending messages are flushed here only when the network is down. A dropped
					// connection alone just parks the thread.
					if (!service.isSocketConnected() || service.networkState == service.networkUnavailable) {
						Log.d("SendThread", "没有连接上服务器，SendThread休眠 ");
						if (service.networkState == service.networkUnavailable) {
							service.flushPendingMessages();
						}
						SocketLogUtil.log("SendThread:没有连接上服务器，SendThread休眠");
						service.wakePlusThread();
						synchronized (this) {
							try {
								this.wait();
							} catch (InterruptedException e) {
							}
							continue;
						}
					}
					// isSocketConnected() passed but the field is false, so the thread gets a 3
					// second grace period before flushing.
					if (!service.socketConnected) {
						// 等待3秒钟后仍未连接上，则休眠
						Thread.sleep(3000);
						if (!service.socketConnected) {
							service.flushPendingMessages();
						}
						Log.d("SendThread", "没有连接上服务器，SendThread休眠2 ");
						SocketLogUtil.log("SendThread:没有连接上服务器，SendThread休眠2");
						service.wakePlusThread();
						synchronized (this) {
							try {
								this.wait();
							} catch (InterruptedException e) {
							}
							continue;
						}
					}

					// If messageQueue is null, continue skips the 100 ms sleep at the bottom, so
					// the loop repeats at once until a queue exists.
					MessageQueue queue2 = service.messageQueue;
					if (queue2 != null) {
						Queue<String> queue = queue2.messages;
						if (queue.isEmpty()) {
							Log.d("SendThread", "没有要发送的消息，SendThread休眠 ");
							synchronized (this) {
								try {
									this.wait();
								} catch (InterruptedException e) {
								}
							}
							// 被唤醒时队列可能仍为空，重新检查连接和队列
							continue;
						}
						try {
							msgStr = queue.poll();
							LogUtil.log("SendThread aa:" + msgStr);
							if (msgStr.length() > 10 && !msgStr.contains("\"feedback\"")) {
								// 10代表心跳，feedback代表收到消息反馈。先存入队列再写出，服务器的反馈到达时记录已在
								new QueueTable(service.context).addMessage(msgStr);
							}
							OutputStream out = service.socket.getOutputStream();
							OutputStreamWriter writer = new OutputStreamWriter(out);
							BufferedWriter bw = new BufferedWriter(writer);
							// 写入
							bw.write(msgStr + "\r\n");
							bw.flush();
							SocketLogUtil.log("SendThread:发送消息:" + msgStr);
							CSolranoCommService.createdTime = System.currentTimeMillis();
							// pendingTime records when a reply became due. ReceiveThread resets it
							// to 0 on any incoming line, and wakeCheckThread wakes the thread that
							// examines it.
							if (!msgStr.contains("\"feedback\"")) {
								// /如果不是反馈消息则做待定状态
								service.pendingTime = System.currentTimeMillis();
								service.wakeCheckThread();
							}

							if (msgStr.length() > 10 && !msgStr.contains("\"feedback\"")) {
								service.dispatcher.notifyMessageSend(msgStr);
								service.hasQueuedMessages = true;
							}

							LogUtil.log("SendThread:" + msgStr);
							Log.d("lx", "发送消息：" + msgStr);
						} catch (Exception e) {
							service.socketConnected = false;
							SocketLogUtil.log("SendThread:发送数据错误001:" + e.toString()
									+ " set isSocketConnected = false ");
							LogUtil.log("SendThread error1:" + e.toString());
							e.printStackTrace();
							// A 5-character heartbeat or a feedback message gets no failure
							// notice. Only messages that were stored in the offline table are
							// reported.
							if (msgStr.length() > 10 && !msgStr.contains("\"feedback\"")) {
								service.dispatcher.notifyMessageSendError(msgStr); // 提示发送失败
							}
							// 当socket网络连接异常时，改变通知状态为不可用状态
							service.setNetworkState(service.networkUnavailable);
						}
					} else {
						continue;
					}
				} catch (Exception e) {
					// Errors outside the per-message block also report msgStr, which is still ""
					// if nothing was polled in this pass.
					SocketLogUtil.log("SendThread:发送数据过程中发生异常:" + e.toString()
							+ ",SendThread休眠 ,等待重新连接后再启动 isSocketConnected = false");
					service.socketConnected = false;
					LogUtil.log("SendThread error2:" + e.toString());
					service.dispatcher.notifyMessageSendError(msgStr);
					Log.d("SendThread",
							"发送数据过程中发生异常:" + e.toString() + ",SendThread休眠 ,等待重新连接后再启动");
					synchronized (this) {
						try {
							this.wait();
						} catch (InterruptedException e2) {
						}
						continue;
					}
				}
				try {
					// A 100 ms pause separates successive sends.
					Thread.sleep(100);
				} catch (Exception e) {
				}
			}
		}
	}
}
