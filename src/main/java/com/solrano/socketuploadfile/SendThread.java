/*
 * Sends queued messages one at a time as CRLF-terminated lines on the control socket of the
 * UploadManager. When the socket is down, connected is false, or sendQueue is empty, the thread
 * waits on its own monitor and resumes only after another thread notifies this thread object. Each
 * send of an ordinary message raises its count and puts it in ackQueue. A "stop" message instead
 * clears both queues and calls onDestroy. A heartbeat goes out as the bare line "a".
 */
package com.solrano.socketuploadfile;

import android.util.Log;

import com.solrano.common.util.ConsoleLog;
import com.solrano.socketuploadfile.b.LogUtil;
import com.solrano.socketuploadfile.bean.SocketMessage;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class SendThread extends Thread {
	final UploadManager uploader;
	public SendThread(UploadManager uploader) {
		super();
		this.uploader = uploader;
	}
	@Override
	public void run() {
		while (!uploader.sendStopped) {
			try {
				if (uploader.socket == null ||uploader.socket.isClosed() || !uploader.socket.isConnected()) {
					Log.d("CSolranoUpLoad","没有连接上服务器，SendThread休眠 ");
					// Calls wakePlusThread before waiting; this thread does nothing more until it
					// is notified.
					uploader.wakePlusThread();
					synchronized (this) {
						try {
							this.wait();
						} catch (InterruptedException e) {
						}
					}
					continue;
				}else{ //连接上服务端
					Log.d("CSolranoUpLoad","SendThread is running");
					// When the flag is false the thread waits once. After any wake-up it goes on
					// to poll without checking the flag again.
					if ( !uploader.connected) {
						uploader.wakePlusThread();
						Thread.sleep(100);
						Log.d("CSolranoUpLoad","没有连接上服务器，SendThread休眠2 ");
						synchronized (this) {
							try {
								this.wait();
							} catch (InterruptedException e) {
							}
						}
					}
					// poll removes the message, so any path below that skips sending drops it from
					// sendQueue.
					SocketMessage msg = uploader.sendQueue.poll();
					if (null==msg) {
						synchronized (this) {
							try {
								this.wait();
							} catch (InterruptedException e) {
							}
						}
						continue;
					}else { 
						// A "stop" taken while uploadItems is not empty is neither sent nor put
						// back.
						if (uploader.uploadItems.size()>0&&"stop".equals(msg.cmd)) {
							LogUtil.log("还有文件没有上传完，不能stop#################");
							continue;
						}
						try {
							String senString ="a";
							// A heartbeat is sent as the bare line "a".
							if (!"heartbeat".equals(msg.cmd)) {
								// Heartbeat and stop do not update sendtims or lastsendtime and
								// are not added to ackQueue.
								senString = MessageCodec.messageToJson(msg);
								if (!"stop".equals(msg.cmd)) {
									msg.sendtims++;
									msg.lastsendtime = System.currentTimeMillis();
									// The 20th send attempt of the same message fails every
									// upload. The break then leaves the run loop, so the thread
									// ends.
									if (msg.sendtims >= 20) {
										uploader.failAllUploads();
										break;
									}
									// Because push ignores a pkid already present, a resent
									// message keeps a single ackQueue entry.
									uploader.ackQueue.push(msg);
								}
							}
							ConsoleLog.println("---senString-"+senString); 
							OutputStream output = uploader.socket.getOutputStream();
							// The writers are left open, because closing them would close the
							// socket's output stream.
							OutputStreamWriter writer = new OutputStreamWriter(output);
							BufferedWriter bw = new BufferedWriter(writer);
							bw.write(senString + "\r\n");
							bw.flush();
							// Records the send time. ReceiveThread sets this back to 0 when any
							// line arrives.
							uploader.lastAckTime = System.currentTimeMillis();
							if ("stop".equals(msg.cmd)) {
								uploader.ackQueue.clear();
								uploader.sendQueue.clear();
								uploader.onDestroy();
							} else {
								uploader.wakeCheckThread();
							}
							// A heartbeat does not refresh lastResponseTime.
							if(!senString.equals("a"))
							{
								UploadManager.lastResponseTime =System.currentTimeMillis();
							}
						} catch (Exception e) {
								// A failed write marks the network as unavailable (-1).
								// ReceiveThread then sleeps instead of reading.
								uploader.connected = false;
								ConsoleLog.printStackTrace(e);
								uploader.setNetworkState(-1);
						}
					}
					} 
				} catch (Exception e) {
					// Any other error marks the connection lost and waits for a notify before
					// trying again.
					uploader.connected = false;
					 
					LogUtil.log("SendThread error2:" + e.toString());
					Log.d("CSolranoUpLoad","发送数据过程中发生异常:"+e.toString()+",SendThread休眠 ,等待重新连接后再启动");
					synchronized (this) {
						try {
							this.wait();
						} catch (InterruptedException ex) {
						}
					}
					continue;
				}
				try {
					// 100 ms gap between messages. The wait paths above use continue and skip this
					// pause.
					Thread.sleep(100);
				} catch (Exception e) {
				}
			}
		
	}
}
