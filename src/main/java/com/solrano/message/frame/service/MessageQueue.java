/*
 * Holds outgoing socket messages as strings for SendThread and wakes that thread on every enqueue.
 * The constructor stores itself as the static instance, so getInstance returns null until one is
 * built and the latest one after that.
 */
package com.solrano.message.frame.service;

import android.util.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MessageQueue {

	private static MessageQueue instance;

	// 发送消息队列
	final ConcurrentLinkedQueue<String> messages = new ConcurrentLinkedQueue<String>();

	private final Thread sendThread;

	MessageQueue(SendThread sendThread) {

		this.sendThread = sendThread;
		instance = this;
	}

	public static MessageQueue getInstance() {
		return instance;
	}

	// 通知发送
	protected void notifySender() {
		// notify needs the thread's monitor held. SendThread waits with synchronized(this) on
		// itself, so this lock pairs with that wait.
		synchronized (sendThread) {
			sendThread.notify();
		}
	}

	// 把要发的消息放入队列
	public void enqueue(String message) {
		try {
			Log.d("hwd","得到要发送的消息:" +message);
			// 判断是否已经有在要发送的消息
			if (messages.contains(message)) {
				// An identical string already in the queue is not added twice, but the sender is
				// still woken.
				notifySender();
			} else {
				LogUtil.log("MessageQueue.sendMessage :" + message);
				messages.add(message);
				// 添加后通知发送
				notifySender();
			}
		} catch (Exception e) {
			Log.d("hwd","错误！！！！！！！");
			Log.d("hwd",e.toString());
			LogUtil.log("MessageQueue.sendMessage error:" + e.toString());
		}
	}

}
