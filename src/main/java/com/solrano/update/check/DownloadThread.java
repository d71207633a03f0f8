/*
 * Downloads one block of the file with an HTTP Range request and writes it at its offset, resuming
 * from the progress saved in the database. After each buffer it adds to the shared downloaded
 * count, saves the piece's row and sends what 1 with the running total. When every row for the URL
 * is finished, the last worker renames the file and sends what 2 with its path. An IO error sends
 * what 3.
 */
package com.solrano.update.check;

import android.os.Message;

import com.solrano.update.bean.Info;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadThread extends Thread {
	private File file;
	private int blockSize, index;
	private URL url;
	final DownloadManager manager;

	public DownloadThread(DownloadManager manager, URL url, File file,
			int blockSize, int index) {
		this.manager = manager;
		this.url = url;
		this.file = file;
		this.blockSize = blockSize;
		this.index = index;
	}

	@Override
	public void run() {
		// Rows are keyed by the URL string and the piece index, so a later run with the same URL
		// and thread count resumes each piece.
		Info info = manager.dao.queryInfo(url.toString(), index);
		if (info != null) {
			// Saved progress larger than the block means the row does not match this split, so the
			// piece restarts from zero.
			if (info.getDone() > blockSize) {
				System.out.println("分片错误，删除重下");
				info.setDone(0);
				info.setStatu(Info.NOFINSH);
				manager.dao.updateInfo(info);
			}
			manager.downloaded = 0;
			manager.downloaded += info.getDone();
		} else {
			info = new Info(url.toString(), index, 0, Info.NOFINSH);
			manager.dao.insertInfo(info);
		}
		// A piece that finished in an earlier run downloads nothing; it only completes the file,
		// and only if every piece is done.
		if (info.getStatu() == Info.FINSH) {
			if (manager.dao.isFinished(info.getPath())) {
				String newFileName = info.getPath().substring(
						info.getPath().lastIndexOf("/") + 1);
				newFileName = manager.saveDir + newFileName;
				DownloadManager.renameFile(file.getPath(), newFileName);
				Message message = new Message();
				message.what = 2;
				message.getData().putString("filepath", newFileName);
				manager.handler.sendMessage(message);
				manager.dao.removeCompleted(info.getPath(), manager.totalLength);
			}
		} else {

			// Example: blockSize 334, index 1, 100 bytes already done requests bytes 434-667 and
			// seeks to 434.
			int startPos = blockSize * index + info.getDone();// 开始位置
			int endPos = blockSize * (index + 1) - 1;// 结束位置
			System.out.println(index + "开始位置 " + startPos);
			System.out.println(index + "结束位置 " + endPos);
			try {
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.setReadTimeout(3000);
				conn.setRequestProperty("Range", "bytes=" + startPos + "-"
						+ endPos);
				RandomAccessFile randomAccessFile = new RandomAccessFile(file,
						"rws");
				randomAccessFile.seek(startPos);
				InputStream in = conn.getInputStream();
				System.out.println(index + "读到的数据" + conn.getContentLength());
				byte[] buffer = new byte[1024 * 10];
				int length = -1;

				while ((length = in.read(buffer)) != -1) {
					// A paused worker blocks on the dao monitor before writing the buffer it just
					// read; it resumes only after a notify on that same dao object.
					if (manager.paused) {
						synchronized (manager.dao) {
							try {
								manager.dao.wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}

					}

					randomAccessFile.write(buffer, 0, length);

					manager.downloaded += length;
					info.setDone(info.getDone() + length);
					info.setStatu(Info.NOFINSH);
					// Saving after every buffer keeps the row's done count in step with the bytes
					// on disk, so a restart resumes close to where it stopped.
					manager.dao.updateInfo(info);
					Message message = new Message();
					message.what = 1;
					message.getData().putInt("done", manager.downloaded);
					manager.handler.sendMessage(message);

				}
				in.close();
				randomAccessFile.close();
				System.out.println(index + "完成下载");
				// The piece is marked finished only after its stream ends, so isFinished returns
				// true only once every worker has reached this point.
				info.setStatu(Info.FINSH);
				manager.dao.updateInfo(info);
				if (manager.dao.isFinished(info.getPath())) {
					String newFileName = info.getPath().substring(
							info.getPath().lastIndexOf("/") + 1);
					newFileName =manager.saveDir + newFileName;
					DownloadManager.renameFile(file.getPath(), newFileName);
					manager.downloading=false;
					Message message = new Message();
					message.what = 2;
					message.getData().putString("filepath", newFileName);
					manager.handler.sendMessage(message);
					// removeCompleted deletes the rows only when their done counts add up to the
					// total length.
					manager.dao.removeCompleted(info.getPath(), manager.totalLength);
				}
			} catch (IOException e) {
				Message message = new Message();
				manager.downloading=false;
				message.what = 3;
				manager.handler.sendMessage(message);
			}
		}
	}
}
