/*
 * Uploads one file part on its own socket to host at backupPort, separate from the control socket,
 * trying to connect up to three times. Once connected, it sends a JSON CPartHead line. It then
 * writes the file bytes from part.pos through part.endpos in chunks of up to 10 KB. Each chunk
 * adds to the item, the manager total and partProgress, and a state-1 notice goes out at most
 * about once a second. A fully sent part, or a read or write failure, queues a "checkpart"
 * message. Every path that gets a connection clears the part's partRunning entry and closes the
 * file and socket.
 */
package com.solrano.socketuploadfile;

import android.util.Log;

import com.solrano.common.util.ConsoleLog;
import com.solrano.socketuploadfile.b.LogUtil;
import com.solrano.socketuploadfile.bean.CPart;
import com.solrano.socketuploadfile.bean.CPartHead;
import com.solrano.socketuploadfile.bean.SocketMessage;
import com.solrano.socketuploadfile.bean.UploadItem;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

class UploadThread extends Thread {
	final UploadManager uploader;
	private UploadItem item;
	private CPart part;
	private Long partProgress;
	private String tag;

	public UploadThread(UploadManager uploader, String url, CPart part, String tag) {
		this.uploader = uploader;
		this.item = uploader.uploadItems.get(url);
		this.part = part;
		this.partProgress = uploader.partLength.get(this.part.partid);
		this.tag = tag;
	}
	@Override
	public void run() {
		Socket upsocket = null;
		RandomAccessFile raf = null;
		DataOutputStream dos = null;
		boolean pushed = false;
		Log.d("CSolranoUpLoad",tag+"开始");
		// Retries stop early once networkState is -1. Each failed attempt waits 100 ms.
		for (int i = 0; i < 3 && !pushed && uploader.networkState != -1; i++) {
			//1连接socket
			try {
				upsocket = new Socket(InetAddress.getByName(uploader.host), uploader.backupPort);
				upsocket.setTcpNoDelay(true);
				pushed = true;
			} catch (UnknownHostException e) {
				Log.d("CSolranoUpLoad","连接服务器错误--------");
			} catch (IOException e) {
				Log.d("CSolranoUpLoad","连接服务器错误-------->>>");
			}
			if (!pushed) {
				try {
					Thread.sleep(100);// 如果连不上就休息等待下次
				} catch (InterruptedException e1) {
				}
			}
		}
		if (!pushed) {// 没有连接上
			// The upload reports state 3, the same code sent when a stop is seen, and removes the
			// running mark itself because the finally block below is not reached.
			uploader.notifyState(item, 3);
			uploader.partRunning.remove(Integer.valueOf(part.partid));
			Log.d("CSolranoUpLoad",tag+"结束");
			return;
		}
		byte[] buffer = new byte[1024 * 10];
		try {
			//2通知服务器块信息
			int bytesRead = 0;
			long startpos = part.pos;
			// The end is inclusive: pos 0 and endpos 25599 give 25600 bytes left.
			long leftlen = part.endpos - part.pos + 1;
			dos = new DataOutputStream(upsocket.getOutputStream());
			raf = new RandomAccessFile(item.file, "r");  
			dos.flush();
			CPartHead mHead = new CPartHead(part.partid, part.startpos,part.endpos, part.pos);
			String headStr = MessageCodec.headToJson(mHead);
			// The header is one CRLF-terminated text line sent before any raw bytes, so the reader
			// can split the two at the first line break.
			dos.write((headStr + "\r\n").getBytes());
			dos.flush(); 
			Log.d("CSolranoUpLoad",tag+"发送头部信息");
			//3送块文件数据
			raf.seek(startpos);
			LogUtil.log("开始上传，part_" + part.partid + " startpos_" + part.startpos + " part.endpos" + part.endpos + " part.pos" + part.pos + " leftlen" + leftlen);
			Log.d("CSolranoUpLoad",tag+":开始上传");
			long upsize = 0;
			Log.d("CSolranoUpLoad", "upsocket.getSendBufferSize:" + upsocket.getSendBufferSize());
			bytesRead = 1024 * 10;
			while (leftlen > 0) {
				// Trace for 25600 bytes: two chunks of 10240, then bytesRead is cut to 5120 and
				// leftlen is set to 0. The subtraction below gives -5120, which is clamped back to
				// 0.
				if (bytesRead > leftlen) {
					bytesRead = (int) leftlen;
					leftlen = 0;
				}
				// Refreshes the static response time on every chunk while data flows.
				UploadManager.lastResponseTime = System.currentTimeMillis();
				raf.read(buffer, 0, bytesRead);
				Log.d("CSolranoUpLoad",tag+"leftlen="+leftlen);
				dos.write(buffer, 0, bytesRead);
				dos.flush();
				leftlen -= bytesRead;
				if (leftlen < 0)
					leftlen = 0;
				upsize += bytesRead;
				item.uploadsize += bytesRead;
				uploader.totalUploadSize += bytesRead;
				partProgress += bytesRead;
				// createTime is static and shared by every UploadThread, so the one-second limit
				// on notices applies to all parts together, not to each part.
				if (System.currentTimeMillis() - UploadManager.createTime> 1000L) {
					UploadManager.createTime = System.currentTimeMillis();
					uploader.notifyState(item, 1);
				}
				// A stop is checked after each chunk. Breaking out leaves leftlen above 0, so no
				// checkpart is queued for that part.
				if (item.isstop || uploader.destroyed) { //停止的话，直接通知状态
					uploader.notifyState(item, 3);
					break;
				}
			}
			Log.d("CSolranoUpLoad",tag+"上传完毕!上传数据长度:"+ upsize);
			//上传完毕
			if (leftlen == 0) { // 表示改块传完了
				try {
					// Waits two seconds after the last chunk before asking for a part check.
					Thread.sleep(2000);
				} catch (Exception ej) { }
				// The part id is passed as both the second and third constructor arguments.
				uploader.enqueueMessage(new SocketMessage( "checkpart",  part.partid + "",  part.partid + ""));
			}
			// Half-closes the socket so the peer sees end of stream after the data.
			upsocket.shutdownOutput();
		} catch (FileNotFoundException e) {
			
			// Thrown when the file cannot be opened. This reports state 4 and still queues a
			// checkpart.
			uploader.notifyState(item, 4);
			Log.d("CSolranoUpLoad",tag+":error000:"+e.toString());
			uploader.enqueueMessage(new SocketMessage( "checkpart",  part.partid + "",  part.partid + ""));
		} catch (IOException e) {
			Log.d("CSolranoUpLoaderror","传送数据发生异常"); 
			Log.d("CSolranoUpLoad",tag+":error:"+e.toString());
			// A transfer error sends no state notice; only the checkpart is queued.
			uploader.enqueueMessage(new SocketMessage("checkpart",  part.partid + "", part.partid + ""));
		} finally {
			// Runs on every path after a connection is made, including unchecked exceptions, so
			// the part is never left marked as running.
			uploader.partRunning.remove(Integer.valueOf(part.partid));
			Log.d("CSolranoUpLoad",tag+"上传完毕2222222222!");
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					ConsoleLog.printStackTrace(e);
				}
			}
			if (dos != null) {
				try {
					dos.flush();
					dos.close();
				} catch (IOException e) {
				}
			}
			if (upsocket != null) {
				try {
					upsocket.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
