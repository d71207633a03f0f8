/*
 * start marks the bean as running and queues this runnable. run calls download up to maxTries
 * times, each try writing the body into the file from the start, and then sets the final state 2
 * or 3. report sends a copy of the bean after each change, so the listener never holds the live
 * object.
 */
package com.solrano.wallpaper.information.lxtc.setting.download;

import android.content.Context;

import com.solrano.wallpaper.information.lxtc.setting.bean.DowndLoadImgBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * Downloads one picture (bean.url) to bean.localPath on the given executor, trying up to
 * maxTries times, and reports each change to its listener as a copy of the bean.
 */
public class ImageDownloader implements Runnable {
	public final DowndLoadImgBean bean;
	private final Executor executor;
	private final int maxTries;
	/**
	 * Volatile because setListener may run on a different thread from the executor's worker.
	 */
	private volatile DownloadListener listener;

	public ImageDownloader(Context context, Executor executor, DowndLoadImgBean bean, int maxTries) {
		this.executor = executor;
		this.bean = bean;
		// Values below 1 become 1, so run always makes at least one attempt.
		this.maxTries = maxTries < 1 ? 1 : maxTries;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public void start() {
		bean.downdloadType = 1;
		executor.execute(this);
	}

	@Override
	public void run() {
		for (int tries = 1; tries <= maxTries; tries++) {
			try {
				download();
				bean.downdloadType = 2;
				report();
				return;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		bean.downdloadType = 3;
		report();
	}

	private void download() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(bean.url).openConnection();
		conn.setConnectTimeout(30 * 1000);
		conn.setReadTimeout(30 * 1000);
		InputStream in = null;
		OutputStream out = null;
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " for " + bean.url);
			}
			// saveFile is used when set; localPath is only the fallback.
			File file = bean.saveFile != null ? bean.saveFile : new File(bean.localPath);
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			// getContentLength is -1 when the server sends no length; then percent stays 0 and the
			// short-read check is skipped.
			bean.totalSize = conn.getContentLength();
			bean.loadedSize = 0;
			in = conn.getInputStream();
			out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			long lastPercent = -1;
			for (int n; (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
				bean.loadedSize += n;
				// For a 200000-byte file, 8192 bytes loaded gives 4 percent; a report goes out
				// only when the whole percent changes.
				long percent = bean.totalSize > 0 ? bean.loadedSize * 100 / bean.totalSize : 0;
				if (percent != lastPercent) {
					lastPercent = percent;
					report();
				}
			}
			if (bean.totalSize > 0 && bean.loadedSize != bean.totalSize) {
				throw new IOException("short read: " + bean.loadedSize + " of " + bean.totalSize);
			}
		} finally {
			if (out != null) {
				out.close();
			}
			if (in != null) {
				in.close();
			}
			conn.disconnect();
		}
	}

	private void report() {
		// Read once into a local, so a concurrent setListener cannot change it between the check
		// and the call.
		DownloadListener l = listener;
		if (l != null) {
			DowndLoadImgBean copy = new DowndLoadImgBean(bean.type, bean.isNeedToWallPaper, bean.url, bean.localPath);
			copy.downdloadType = bean.downdloadType;
			copy.totalSize = bean.totalSize;
			copy.loadedSize = bean.loadedSize;
			l.onStatusChanged(copy);
		}
	}
}
