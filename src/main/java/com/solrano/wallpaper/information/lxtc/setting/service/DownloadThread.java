/*
 * A thread that creates an ImageDownloader for one bean on the service's shared executor. It
 * registers the downloader in the service's static maps by url and by local path, attaches a
 * DownloadCallback, and starts it. If any step throws, the bean is marked type 3 and reported
 * through the same callback, which removes its url from the map and broadcasts it.
 */
package com.solrano.wallpaper.information.lxtc.setting.service;

import android.text.TextUtils;

import com.solrano.wallpaper.information.lxtc.setting.bean.DowndLoadImgBean;
import com.solrano.wallpaper.information.lxtc.setting.download.DownloadListener;
import com.solrano.wallpaper.information.lxtc.setting.download.ImageDownloader;

class DownloadThread extends Thread {
	final DownBitmapService service;
	private ImageDownloader downloader;

	private final DownloadListener callback = new DownloadCallback(this);
	private DowndLoadImgBean bean;

	public DownloadThread(DownBitmapService service,
			DowndLoadImgBean currentBean) {
		super();
		this.service = service;
		// With a null bean the field stays null, so run does nothing.
		if (currentBean != null) {
			this.bean = currentBean;
		}

	}

	@Override
	public void run() {
		super.run();
		if (bean != null) {
			try {
				downloader = new ImageDownloader(service.getApplicationContext(), service.executor,
						bean, 5);
				DownBitmapService.downloads.put(bean.url, downloader);
				if (!TextUtils.isEmpty(bean.localPath)) {
					DownBitmapService.localPathToUrl.put(bean.localPath, bean.url);
				}
				// The listener is set first, so a quick download's reports are not lost.
				downloader.setListener(callback);
				downloader.start();
			} catch (Exception e) {
				e.printStackTrace();
				bean.downdloadType = 3;
				callback.onStatusChanged(bean);
			}
		}
	}
}
