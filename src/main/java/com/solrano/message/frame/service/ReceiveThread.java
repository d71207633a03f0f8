/*
 * Reads newline-delimited messages from the service's socket and dispatches them until
 * receiveStopped is set. Each pass first parks on this thread's own monitor when the network is
 * down or the socket is not connected, and another thread must notify it to resume. Once
 * connected, it reads lines, skips heartbeats, deletes offline-table entries on feedback, answers
 * handshake requests, and forwards every other command to the dispatcher with an acknowledgement.
 * Any read failure clears socketConnected.
 */
package com.solrano.message.frame.service;

import android.util.Log;

import com.solrano.common.util.JsonUtils;
import com.solrano.message.frame.service.bean.SocketMessage;
import com.solrano.message.frame.service.storage.QueueTable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReceiveThread extends Thread {

	final CSolranoCommService service;

	public ReceiveThread(CSolranoCommService service) {
		this.service = service;
	}

	@Override
	public void run() {

		while (true) {
			if (service.receiveStopped) {
				return;
			}

			try {
				if (service.networkState == service.networkUnavailable) {
					Log.d("RecevieThread", "网络不可用，RecevieThread休眠");
					SocketLogUtil.log("RecevieThread:网络不可用，RecevieThread休眠");
					synchronized (this) {
						try {
							// This wait has no timeout, so the thread stays parked until something
							// calls notify on this ReceiveThread. An interrupt is swallowed and
							// the checks run again.
							this.wait();
						} catch (InterruptedException e) {

						}
					}
					continue;
				}
				// 如果没有连接上服务器，则等待
				if (!service.isSocketConnected()) {
					Log.d("RecevieThread", "没有连接上服务器，RecevieThread休眠");
					SocketLogUtil.log("RecevieThread:没有连接上服务器，RecevieThread休眠");
					synchronized (this) {
						try {
							this.wait();
						} catch (InterruptedException e) {

						}
					}
					continue;
				}

				// Both isSocketConnected() and the socketConnected field must be true, and either
				// one being false parks the thread.
				if (!service.socketConnected) {
					Log.d("RecevieThread", "没有连接上服务器，RecevieThread休眠 isSocketConnected");
					SocketLogUtil.log("RecevieThread:没有连接上服务器，RecevieThread休眠 isSocketConnected");
					synchronized (this) {
						try {
							this.wait();
						} catch (InterruptedException e) {

						}
					}
					continue;
				}

				// An interrupt during this sleep reaches the outer InterruptedException handler,
				// which clears socketConnected.
				Thread.sleep(100);
				service.cachedString = "recevie:" + service.getCurrentTimeString();

				if (service.socket != null) {
					InputStream in = null;
					try {
						int pollCount = 0;
						service.pollCount = pollCount;
						try {
							// 获取输入流
							in = service.socket.getInputStream();
							BufferedReader br = new BufferedReader(new InputStreamReader(in));
							// 读取数据
							while (!service.receiveStopped) {
								try {
									String receive = br.readLine();
									Log.d("lx", "00收到消息：" + receive);
									// 得到数据
									if (receive != null) {
										// Any received line, heartbeats included, clears
										// pendingTime and refreshes createdTime. This is how
										// SendThread's pending state ends.
										service.pendingTime = 0L;
										CSolranoCommService.createdTime = System.currentTimeMillis();
										SocketLogUtil.log("RecevieThread:到消息：" + receive);
										// A line such as "b" has length 1 and contains "b", so it
										// counts as a heartbeat. Any line of 5 or more characters
										// is always parsed as JSON.
										if (receive.length() < 5 && receive.contains("b")) {
											// 判断是否是心跳包
											// 心跳继续
											continue;
										} else {
											// 判断消息内容
											SocketMessage message = JsonUtils
													.fromJson(receive, SocketMessage.class);
											if (message == null) {
												// Unparseable lines are dropped and the connection
												// stays open.
												continue;
											}

											// cmd is compared lower-cased, so "FeedBack" matches
											// "feedback". A null cmd throws into the Exception
											// handler below, which clears socketConnected and ends
											// the session.
											String command = message.cmd.toLowerCase();
											if ("feedback".equals(command)) {
												// 删除离线表中的消息
												QueueTable queue = new QueueTable(
														service.context);
												// The pkid identifies a message that SendThread
												// stored in the offline table before writing it.
												queue.deleteOne(message.pkid);
											} else if ("requestshake".equals(command)) {
												service.sendHandshake();
											} else {
												// 通知界面增加接收完成的消息
												service.dispatcher.notifyMessageReceive(receive);
												// 返回一个应答包
												service.sendFeedback(message);
											}
										}
										// A null line means end of stream. It skips this continue
										// and reaches the break below, ending the session while
										// leaving socketConnected unchanged.
										continue;
									}
								} catch (IOException e) {
									// -----------收消息出错则通知重连
									service.socketConnected = false;
									SocketLogUtil.log("RecevieThread:接收数据错误，isSocketConnected = false"
											+ e.toString());
									e.printStackTrace();
									LogUtil.log("RecevieThread error1:" + e.toString());
								} catch (Exception e) {
									// -----------收消息出错则通知重连
									service.socketConnected = false;
									e.printStackTrace();
								}
								// 流已结束或读取出错，结束本次读取
								break;
							}

						} catch (Exception e) {
							// 重连通知
							service.socketConnected = false;
							SocketLogUtil.log("RecevieThread:从服务器接收消息错误，RecevieThread休眠 ，等待重连后再启动本线程 isSocketConnected = false"
									+ e.toString());
							e.printStackTrace();
							Log.d("plusthread",
									"RecevieThread111 set isSocketConnected = false;" + e.toString()
											+ "{}}|||" + e.getMessage());
							LogUtil.log("RecevieThread error1:" + e.toString());
							Log.d("RecevieThread", "从服务器接收消息错误，RecevieThread休眠 ，等待重连后再启动本线程");
							// After a failure to open the stream, the thread parks until notified.
							synchronized (this) {
								try {
									this.wait();
								} catch (InterruptedException e1) {
								}
							}
						} finally {
							// 关闭输入流
							if (in != null){
								try {
									in.close();
								} catch (IOException e) {
									e.printStackTrace();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} catch (InterruptedException e) {
				// Reached from the interrupted sleep above, and the loop then retries without
				// parking.
				service.socketConnected = false;
				SocketLogUtil.log("RecevieThread:InterruptedException从服务器接收消息错误，RecevieThread休眠 ，等待重连后再启动本线程 isSocketConnected = false"
						+ e.toString());
				e.printStackTrace();
				LogUtil.log("RecevieThread error2:" + e.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
