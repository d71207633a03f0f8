/*
 * Prepares a download on a background thread. It probes the URL, records the length, picks a save
 * folder, pre-sizes a file named with a "loader" prefix, then starts one DownloadThread per piece.
 * Handler message what 0 carries the file length; what 3 reports failure, with arg1 1 meaning out
 * of space.
 */
package com.solrano.update.check;

import android.os.Environment;
import android.os.Message;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadStartThread extends Thread {
	final DownloadManager manager;
	private String url;
	private int threadCount;

	public DownloadStartThread(DownloadManager manager, String url,
			int threadCount) {
		this.manager = manager;
		this.url = url;
		this.threadCount = threadCount;

	}

	@Override
	public void run() {
		super.run();
		// Set before the request, so a second startDownload during probing is skipped.
		manager.downloading=true;
		try {
			URL realUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) realUrl
					.openConnection();
			conn.setConnectTimeout(3000);
			if (conn.getResponseCode() == 200) {
				manager.totalLength = conn.getContentLength();
				// The temporary name is "loader" plus the URL's last path segment; DownloadThread
				// later renames the file to the name without this prefix.
				String fileName = "loader"
						+ url.substring(url.lastIndexOf("/") + 1);
				if (UpdateManager.isSdCardMounted()) {

					manager.saveDir = Environment
							.getExternalStorageDirectory() + "/download/";
				} else {

					manager.saveDir = manager.context.getFilesDir().getPath()
							+ "/download/";

					String cmd = "chmod 755 " + manager.saveDir;
					UpdateManager.runShellCommand(cmd);
				}
				File dir = new File(manager.saveDir);

				if (!dir.exists()) {
					dir.mkdirs();
				}
				File file = new File(manager.saveDir, fileName);
				RandomAccessFile aqaf = new RandomAccessFile(file, "rws");
				// Sizing the file first lets each worker seek to its own block and write it on its
				// own.
				aqaf.setLength(manager.totalLength);
				aqaf.close();
				Message message = new Message();
				message.what = 0;
				message.getData().putInt("fileLen", manager.totalLength);
				manager.handler.sendMessage(message);
				int blockSize;
				// Example: length 1000 with 3 threads gives 1000/3+1 = 334, so the pieces start at
				// 0, 334 and 668.
				if (manager.totalLength % threadCount == 0) {
					blockSize = (int) (manager.totalLength / threadCount);
				} else {
					// 向上取整,保证所有分片覆盖整个文件
					blockSize = (int) (manager.totalLength / threadCount + 1);
				}
				System.out.println("分片大小" + blockSize);
				for (int i = 0; i < threadCount; i++) {
					new DownloadThread(manager, realUrl, file, blockSize, i)
							.start();
				}
			} else {
				// Any status other than 200 becomes an exception, so it reaches the failure path
				// below.
				throw new IllegalArgumentException("404 path: " + url);
			}
		} catch (Exception e) {
			e.printStackTrace();
			String ex = e != null ? e.getMessage() : "";
			// A message containing "No space" is sent with arg1 1; every other failure leaves arg1
			// at 0.
			if (null != ex && ex.contains("No space")) {
				Message message = new Message();
				manager.downloading=false;
				message.what = 3;
				message.arg1 = 1;
				manager.handler.sendMessage(message);
			} else {
				Message message = new Message();
				manager.downloading=false;
				message.what = 3;
				manager.handler.sendMessage(message);
			}

		}
	}
}
