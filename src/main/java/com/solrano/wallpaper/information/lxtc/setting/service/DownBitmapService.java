/*
 * A started service that launches image downloads. onStartCommand takes the bean left in the
 * static currentBean. If a downloader for the same url already reports type 1, it shows a toast
 * and does nothing more; otherwise it starts a DownloadThread and clears currentBean. Static maps,
 * filled by DownloadThread and trimmed by DownloadCallback, index ImageDownloader objects by url
 * and map local paths to urls, so findDownload can look up by either. A fixed pool of ten threads
 * is created when missing or shut down, shared with every downloader, and shut down in onDestroy.
 */
package com.solrano.wallpaper.information.lxtc.setting.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.solrano.wallpaper.information.lxtc.setting.bean.DowndLoadImgBean;
import com.solrano.wallpaper.information.lxtc.setting.download.ImageDownloader;
import com.solrano.common.util.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownBitmapService extends Service {
	/**
	 * Must be set before the service is started; onStartCommand does nothing while it is null.
	 */
	public static DowndLoadImgBean currentBean;
	public static String action = "com.solrano.service.msg.wallpaper";
	ExecutorService executor;
	Handler handler = new DownloadHandler(this);
	static Map<String, ImageDownloader> downloads = Collections.synchronizedMap(new HashMap<String, ImageDownloader>());
	/**
	 * Maps local path to url; filled by DownloadThread only when the bean has a non-empty local
	 * path.
	 */
	static Map<String, String> localPathToUrl = Collections.synchronizedMap(new HashMap<String, String>());

	private static Map<String, Long> downloadTimes = new HashMap<String, Long>();

	private final int maxThreads = 5;

	public DownBitmapService() {
	}

	public static ImageDownloader findDownload(String path) {
		try {
			if (!TextUtils.isEmpty(path)) {
				// Paths starting with "http:" are used as the url key directly; any other path is
				// first resolved to a url through localPathToUrl.
				if (path.startsWith("http:")) {
					if (downloads.size() > 0) {
						return downloads.get(path);
					}
				} else {
					String url = localPathToUrl.get(path);
					if (!TextUtils.isEmpty(url)) {
						return downloads.get(url);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void setCurrentBean(DowndLoadImgBean currentBean) {
		DownBitmapService.currentBean = currentBean;
	}

	final void removeDownload(String url) {
		try {
			downloads.remove(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void createExecutor(int threadCount) {
		// Core and maximum sizes are equal, so the pool is fixed. The queue is given no bound, so
		// rejection, and with it DiscardOldestPolicy, comes into play only after shutdown, when
		// the submitted task is dropped.
		executor = new ThreadPoolExecutor(threadCount, threadCount, 0L,
				TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
				new ThreadPoolExecutor.DiscardOldestPolicy());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (executor != null && !executor.isShutdown()) {
				executor.shutdown();
				// shutdown refuses new tasks; shutdownNow then also interrupts running tasks and
				// drops queued ones.
				executor.shutdownNow();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (currentBean != null) {
			if (executor == null || executor.isShutdown()) {
				// maxThreads * 2 gives a pool of 10 threads.
				createExecutor(maxThreads * 2);
			}

			ImageDownloader oldDowner = downloads.get(currentBean.url);
			// Type 1 on an existing downloader for the same url means that download is still
			// active. Returning here leaves currentBean set and starts no second thread.
			if (oldDowner != null && oldDowner.bean != null
					&& oldDowner.bean.downdloadType == 1) {
				ToastUtils.showShortToast(getApplicationContext(), "此图片已经在后台下载");
				return super.onStartCommand(intent, flags, startId);
			}

			new DownloadThread(this, currentBean).start();
			// Cleared only after the thread is started; the thread already holds its own reference
			// to the bean.
			setCurrentBean(null);
		}

		return super.onStartCommand(intent, flags, startId);
	}

}
